package life.enerjoy.justfit.module.profile

import android.widget.DatePicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.activities3.WindowDriver
import app.activities3.WindowDriver.tap
import app.activities3.WindowDriver.texts
import app.activities3.WindowDriver.type
import app.user.UserPrefs
import app.util10.DateUtils
import java.util.Calendar
import java.util.Date
import localdb.RemoteConfigManager2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start: the profile editor (what the profile row opens for a signed-in user, ProfileClickAction 1)
 * edits the name and the age; the weight log stores two weights on two days and refuses one out of its range.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ProfileJobTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theProfileIsEditedAndTwoWeightsAreLogged() {
        controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup()
        val activity = controller.get()
        AppDriver.idle()
        AppDriver.click(activity, "Profile")
        AppDriver.idle(1000) // the tab's own requests settle first (MainActivity pops back to the tabs on them)
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
            .navigate(R.id.action_dashboard_to_edit_profile)
        repeat(10) { if ("Goal Weight" !in AppDriver.texts(activity)) AppDriver.idle(300) }
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Name", "Age", "Height", "Weight", "Goal Weight")))

        assertTrue(tap("Name"))
        type("Alex")
        assertTrue(tap("Save"))
        assertEquals("Alex", UserPrefs.getUserName())
        assertTrue("Alex" in AppDriver.texts(activity))

        assertTrue(tap("Age"))
        WindowDriver.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(30f)
        Thread.sleep(200) // the editor's age follows the picked index on the view model's own scope
        AppDriver.idle()
        assertTrue(tap("Save"))
        // stored as a birthday on 1 February thirty years back
        assertTrue(UserPrefs.getAge()!! in 29..30)

        // the weight log (pounds until a unit is chosen): 50 to 500 lb, stored in kg, one weight a day
        val today = DateUtils.toDateInt(Date())
        LogWeightDialog().show(activity.supportFragmentManager, "LogWeight")
        AppDriver.idle()
        type("20")
        assertTrue("Invalid weight message" in texts())
        assertFalse(tap("Schedule weekly dialog schedule content"))
        type("154")
        assertTrue(tap("Schedule weekly dialog schedule content"))

        LogWeightDialog().show(activity.supportFragmentManager, "LogWeight")
        AppDriver.idle()
        assertTrue(tap(DateUtils.formatDate(DateUtils.MONTH_DAY_YEAR_PATTERN, Date())))
        val earlier = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -5) }
        (WindowDriver.findAny { it is DatePicker } as DatePicker)
            .updateDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH))
        type("150")
        assertTrue(tap("Schedule weekly dialog schedule content"))
        val weights = RemoteConfigManager2.userWeightDao().find().associate { it.dataTag to it.weight }
        assertEquals(69.9, weights[today]!!, 0.05)
        assertEquals(68.0, weights[DateUtils.toDateInt(earlier.time)]!!, 0.05)
    }
}
