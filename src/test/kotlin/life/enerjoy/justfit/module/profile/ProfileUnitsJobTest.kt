package life.enerjoy.justfit.module.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.activities3.WindowDriver
import app.activities3.WindowDriver.tap
import app.activities3.WindowDriver.texts
import app.activities3.WindowDriver.type
import app.user.UserPrefs
import app.util10.DateUtils
import java.util.Date
import localdb.RemoteConfigManager2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.module.login.LoginPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import units.UnitSystem

/**
 * From the app's start, by taps: in the profile editor the user's height is saved in centimetres, which makes the
 * profile metric, and the goal weight in kilograms; the weight log then takes kilograms, 23 to 227 kg: below, above
 * and a non-number are refused; the weight chart shows the logged weight in kilograms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class ProfileUnitsJobTest {
    private val pages = LoginPages(AppServer.start())

    @After
    fun stop() = pages.stop()

    @Test
    fun aMetricHeightMakesTheWeightLogTakeKilograms() {
        val activity = pages.start("") as MainActivity
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        assertTrue(tap("Sign in"))
        pages.type(activity, pages.requestCode(activity, "kim@example.com")!!)
        pages.waitForNamePage(activity)
        type("Kim")
        assertTrue(tap("Save"))
        repeat(10) { if ("Height" !in AppDriver.texts(activity)) AppDriver.idle(300) }

        assertTrue(tap("Height"))
        assertTrue(tap("cm"))
        Thread.sleep(200) // the height follows the unit on the view model's own scope
        AppDriver.idle()
        assertTrue(texts().any { it.endsWith(" cm") })
        assertTrue(tap("Save"))
        assertEquals(UnitSystem.Metric, UserPrefs.getUnitSystem())
        // the save went back to the editor: the goal weight (its second bar, in tenths of a kg) is stored in kg
        assertTrue(tap("Goal Weight"))
        WindowDriver.nodes().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }[1]
            .config[SemanticsActions.SetProgress].action!!.invoke(600f)
        Thread.sleep(200) // the goal follows the bar on the view model's own scope
        AppDriver.idle()
        assertTrue(tap("Save"))
        assertEquals(60f, UserPrefs.getUserGoalWeight(), 0.05f)
        assertTrue("Goal Weight" in texts())

        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        repeat(5) { if (nav.currentDestination?.id != R.id.myPlanFragment) { activity.onBackPressedDispatcher.onBackPressed(); AppDriver.idle() } }
        assertTrue(AppDriver.click(activity, "Profile"))
        AppDriver.idle(1000)
        assertTrue(AppDriver.tap(WindowDriver.findAny { it.id == R.id.chartContainer && it.isShown }!!))
        AppDriver.idle()
        val save = "Save"
        for (refused in listOf("22", "228", "70,5")) {
            type(refused)
            assertTrue(refused, "Please enter a valid weight." in texts())
            assertFalse(tap(save))
        }
        type("70")
        assertTrue(tap(save))
        AppDriver.idle()
        assertTrue("70.0 kg" in AppDriver.texts(activity)) // the chart row, in kilograms too
        val weights = RemoteConfigManager2.userWeightDao().find().associate { it.dataTag to it.weight }
        assertEquals(70.0, weights[DateUtils.toDateInt(Date())]!!, 0.05)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun platformCrashHandler() = LoginPages.platformCrashHandler()
    }
}
