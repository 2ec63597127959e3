/*
 * Starts MainActivity, opens the Activities tab and drives its list header: the arrow to the day
 * before, the goal editor, and the return to today that refreshActivities triggers. Each test
 * first calls open, which waits for the list to fill. State is read back from the
 * ActivitiesFragment found in the fragment tree, and the activity is torn down after each test.
 */
package app.activities3

import android.view.View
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

/** From the app's start: the Activities tab's header steps to the day before by its shown arrow and sets the daily goal; a finished workout opens the tab. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ActivitiesDayGoalJobTest {
    /**
     * Set by open; the teardown uses it, so each test must call open first.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theShownArrowStepsToTheDayBefore() {
        open()
        // today: only the arrow to the day before shows; its tap shows yesterday, from where the arrow to today shows
        assertEquals(View.GONE, header().findViewById<View>(R.id.right_icon)!!.visibility)
        // The arrow's parent view is what takes the tap.
        assertTrue(AppDriver.tap((header().findViewById<View>(R.id.left_icon)!!.parent as View)))
        AppDriver.idle()
        // selectedDay counts days back from today: 0 is today and 1 is yesterday.
        assertEquals(1, page().getWorkoutViewModel().selectedDay.value)
        assertEquals(1, page().displayedDay)
        assertEquals(View.VISIBLE, header().findViewById<View>(R.id.right_icon)!!.visibility)
    }

    @Test
    fun theGoalEditorStoresTheNewGoal() {
        open()
        val goal = ActivitiesCaloriesHelper.aimKcal()
        // The goal text's parent opens the goal editor.
        assertTrue(AppDriver.tap((header().findViewById<View>(R.id.goal_text)!!.parent as View)))
        AppDriver.idle()
        assertTrue(tap("+"))
        assertTrue(tap("Save"))
        // One tap of "+" raises the goal by 10, so a goal of 500, for example, is stored and shown
        // as 510.
        assertEquals(goal + 10, ActivitiesCaloriesHelper.aimKcal())
        assertTrue(header().findViewById<TextView>(R.id.goal_text)!!.text.contains("${goal + 10}"))
    }

    /** A finished workout marks the Activities tab (WorkoutFinishCoroutine): the main page shows it on today, once. */
    @Test
    fun aFinishedWorkoutShowsTheActivitiesTabOnToday() {
        open()
        assertTrue(AppDriver.tap((header().findViewById<View>(R.id.left_icon)!!.parent as View)))
        // Leaves the Activities tab while it shows yesterday, so the refresh must both bring the
        // tab back and reset its day.
        assertTrue(AppDriver.click(controller.get(), "Profile"))
        ActivitiesCaloriesHelper.refreshActivities.value = true
        AppDriver.idle()
        assertTrue(page().isVisible)
        assertEquals(0, page().getWorkoutViewModel().selectedDay.value)
        // The flag is set back to false once the refresh has been handled.
        assertEquals(false, ActivitiesCaloriesHelper.refreshActivities.value)
    }

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        AppDriver.idle()
        AppDriver.click(controller.get(), "Activities")
        // Waits at most 20 × 200 ms for the list to lay out its first rows.
        repeat(20) { if (list().childCount == 0) AppDriver.idle(200) }
    }

    /**
     * Returns the first shown RecyclerView in the activity's window, searched depth-first.
     */
    private fun list(): RecyclerView = find(controller.get().window.decorView) { it is RecyclerView && it.isShown } as RecyclerView

    /**
     * The header is the list's first laid-out child, so it is only found while the list is
     * scrolled to the top.
     */
    private fun header(): View = list().getChildAt(0)

    /**
     * The page is a child or grandchild of one of the activity's fragments, so both levels of
     * child fragment managers are searched.
     */
    private fun page(): ActivitiesFragment = controller.get().supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .first { it is ActivitiesFragment } as ActivitiesFragment
}
