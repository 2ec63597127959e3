/*
 * Drives the Activities tab from the app's start. Activities are added through the add list, then
 * edited and deleted through their rows. Each result is checked on screen and, in the second test,
 * also in the Repository. addActivity scrolls to the list's end, picks the named activity, types
 * its minutes and saves; list looks up the shown RecyclerView again on every call rather than
 * keeping it.
 */
package app.activities3

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activities3.WindowDriver.find
import app.activities3.WindowDriver.tap
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** From the app's start: the Activities tab, two activities added through the add list, one of them edited. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ActivitiesJobTest {
    /**
     * Each test builds it; the teardown needs it, so every test must set it before anything can
     * fail.
     */
    private lateinit var controller: ActivityController<MainActivity>

    // MainActivity observes static LiveData with one shared observer: the next test's activity needs this one gone
    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun addedAndEditedActivitiesShowTheirCalories() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        AppDriver.click(controller.get(), "Activities")
        addActivity("Swimming", "30")
        addActivity("Hiking", "20")
        // the catalog's rates: swimming 9 kcal a minute, hiking 6
        assertTrue(AppDriver.texts(controller.get()).containsAll(listOf(controller.get().getString(R.string.kcl_once_format, 270), controller.get().getString(R.string.kcl_once_format, 120))))

        // Only laid-out rows are searched, so the Swimming row must be on screen; the first row
        // whose texts contain the name is taken.
        val row = list().let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "Swimming" in StartExample.screenTexts(it) } }
        // find checks the row itself first and then its descendants depth-first, and the first
        // view with a click listener is tapped.
        assertTrue(AppDriver.tap(find(row) { it.hasOnClickListeners() }!!))
        AppDriver.idle()
        (WindowDriver.findAny { it.id == R.id.amount_edit } as EditText).setText("45")
        // Saving the edit at 45 minutes gives 45 × 9 = 405 kcal.
        assertTrue(tap("Save"))
        // The longer idle lets the save and the list's reload finish.
        AppDriver.idle(1000)
        val shown = AppDriver.texts(controller.get())
        assertTrue(shown.containsAll(listOf(controller.get().getString(R.string.activities_duration_minutes_no_style, 45), controller.get().getString(R.string.kcl_once_format, 405), controller.get().getString(R.string.kcl_once_format, 120))))
        // The old 270 kcal line is gone, so the edit replaced the entry rather than adding a
        // second one.
        assertTrue(controller.get().getString(R.string.kcl_once_format, 270) !in shown)
        // the day's total (workouts and activities) heads the page
        list().scrollToPosition(0)
        AppDriver.idle()
        // The header's first text is the day's total: 405 + 120 = 525.
        assertEquals("525", StartExample.screenTexts(list().getChildAt(0)).first())
    }

    @Test
    fun noMinutesAreRefusedAndADeletedActivityLeavesThePage() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        AppDriver.click(controller.get(), "Activities")
        // Zero minutes is rejected by the entry dialog.
        addActivity("Swimming", "0")
        // the entry stays open with the code's notice, nothing is stored
        assertEquals(controller.get().getString(R.string.ds10046079), ShadowToast.getTextOfLatestToast())
        assertTrue(WindowDriver.findAny { it.id == R.id.value_input } != null)
        (WindowDriver.findAny { it.id == R.id.value_input } as EditText).setText("10")
        assertTrue(tap("Save"))
        AppDriver.idle(1000)
        // Reloads today's stored entries on every call, so it reflects the later delete.
        val entry = { Repository.loadActivities(StatsViewModel.dayKey(0)).filter { it.name == "Swimming" && it.duration == 10 } }
        // 10 minutes of swimming at 9 kcal a minute gives 90 kcal.
        assertEquals(90, entry().single().calories)

        // The new row is at the end of the list.
        list().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        AppDriver.idle()
        val row = list().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { controller.get().getString(R.string.activities_duration_minutes_no_style, 10) in StartExample.screenTexts(it) }
        assertTrue(AppDriver.tap(find(row) { it.hasOnClickListeners() }!!))
        AppDriver.idle()
        assertTrue(tap("Delete"))
        AppDriver.idle(1000)
        // The delete removes the stored entry as well as the row.
        assertTrue(entry().isEmpty())
        assertTrue(controller.get().getString(R.string.activities_duration_minutes_no_style, 10) !in AppDriver.texts(controller.get()))
    }

    private fun addActivity(name: String, minutes: String) {
        // Waits up to 20 × 200 ms until the list holds at least 5 items, so the scroll reaches the
        // page's real end.
        repeat(20) { if ((list().adapter?.itemCount ?: 0) < 5) AppDriver.idle(200) }
        // Scrolls to the last item twice with an idle in between, reading the item count again
        // each time so that items bound after the first scroll are reached.
        repeat(2) {
            list().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            AppDriver.idle()
        }
        // The "Add activity" entry sits at the end of the list, which the scroll brought into
        // view.
        assertTrue(AppDriver.click(controller.get(), "Add activity"))
        assertTrue(tap(name))
        assertEquals("0", (WindowDriver.findAny { it.id == R.id.mm_text } as TextView).text.toString()) // the calories before any minutes
        (WindowDriver.findAny { it.id == R.id.value_input } as EditText).setText(minutes)
        assertTrue(tap("Save"))
        // Lets the save and the page's reload settle before the caller checks texts.
        AppDriver.idle(1000)
    }

    /**
     * Returns the first shown RecyclerView in the activity's window, searched depth-first.
     */
    private fun list(): RecyclerView = find(controller.get().window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
}
