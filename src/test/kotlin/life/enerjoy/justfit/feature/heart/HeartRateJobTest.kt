/*
 * Runs the heart-rate flow from the app's start with Robolectric's native graphics, against a
 * server holding boost-list and workout data. The first test reaches the workout through the
 * Workout tab and meets the paywall as a non-subscriber. Once granted the year product, it passes
 * the guide and camera permission. It then waits for HeartDetectFragment's samples and checks the
 * last rate and its text. The second test shows a workout loaded under template 1 still leads the
 * start to the guide. The third navigates straight to the result page with a computed rate and
 * checks the zone's texts.
 */
package life.enerjoy.justfit.feature.heart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.boost.PrefetchContinuation
import app.billing3.BillingManager
import app.product.ProductCatalog
import app.subscribe2.SubscribeInappFragment
import com.android.billingclient.api.StoreStandIn
import app.workout3.WorkoutSettings
import app.workout4.WorkoutActionViewModel
import dispatch.ScreenTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import server.AppServer

/**
 * From the app's start, a workout (Workout tab -> category -> workout -> start) opens on the heart-rate loading page,
 * whose start asks a non-subscriber to subscribe and measures a subscriber's heart rate first: the guide, the camera
 * permission, then the check on the camera stand-in's frames (a fingertip pulsing at 72 a minute), which shows the rate
 * that it computed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class], qualifiers = "h1000dp")
class HeartRateJobTest {
    private val server = AppServer.start()

    /**
     * Held so stop() can destroy the started activity even when a test fails midway.
     */
    private var start: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        start?.pause()?.stop()?.destroy()
        StoreStandIn.clearForTest()
        BillingManager.refreshPurchases() // unpaid again for the next test, whose guide shows again
        AppDriver.idle()
        // Reset so the next test sees the guide again on its first check.
        WorkoutSettings.heartRateGuideViewed = false
        server.stop()
    }

    @Test
    fun aWorkoutsHeartRateCheckShowsTheRateItMeasuresOnTheFrames() {
        server.putFile("api/boost/list", BOOST_LIST.toByteArray())
        // The same path later answers with the workout instead of the program, so the tap on
        // Morning Burn loads its sets.
        server.putFile("api/v3/workout/get_data", PROGRAM.toByteArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also { start = it }.get()
        // Runs the prefetch continuation directly inside runBlocking, so the boost list is in
        // place before the tab is opened.
        runBlocking { PrefetchContinuation(2, null).invoke(this) } // the start's boost-list prefetch
        AppDriver.idle()
        assertTrue(AppDriver.openWorkoutTab(main))
        assertTrue(AppDriver.click(main, "Burn"))
        // Up to 60 rounds of 500 ms looper time, each followed by a fresh measure and layout of
        // every Compose root, until the program's workout text appears.
        for (i in 0 until 60) if ("Morning Burn" !in AppDriver.texts(main)) { AppDriver.idle(500); measure(main.window.decorView) }
        server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
        assertTrue(AppDriver.click(main, "Morning Burn"))
        // 20 rounds of 500 ms looper time, each with a short real sleep, to let the workout's load
        // finish before Continue is tapped.
        for (i in 0 until 20) { AppDriver.idle(500); Thread.sleep(50) }
        assertTrue(AppDriver.click(main, main.getString(R.string.continue_text)))

        // The player is built from the intent that MainActivity recorded as started.
        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        assertTrue(AppDriver.click(player, player.getString(R.string.ej_start_workout))) // not a subscriber: the paywall, the page stays
        // The paywall is a fragment added to the player, while navigation stays on the pre-start
        // page.
        assertTrue(player.supportFragmentManager.fragments.any { it is SubscribeInappFragment })
        assertEquals(R.id.workoutPreStartFragment, host.navController.currentDestination!!.id)
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId) // the check is for subscribers
        // Refreshing makes BillingManager see the grant, so the second tap on start passes the
        // paywall.
        BillingManager.refreshPurchases()
        AppDriver.idle()
        assertTrue(AppDriver.click(player, player.getString(R.string.ej_start_workout)))
        AppDriver.idle()
        assertTrue(AppDriver.click(player, "Start")) // the guide, shown once
        AppDriver.idle()
        val page = host.childFragmentManager.primaryNavigationFragment as HeartDetectFragment
        // a new install's first check asks for the camera; granted, the check starts
        val ask = shadowOf(player).nextStartedActivityForResult
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions("android.permission.CAMERA")
        shadowOf(player).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf("android.permission.CAMERA"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0)))
        ShadowChoreographer.setPaused(true) // the page's frames come as its clock runs (its measuring bar runs 30 s)
        // frames come in real time, about 30 a second; the first rate needs 30 accepted ones
        for (i in 0 until 60) {
            if (page.samples.isNotEmpty()) break
            AppDriver.idle(500)
            Thread.sleep(300)
        }
        val rate = page.samples.last() // a loaded machine may deliver a second rate before this reads
        // The expected 72 a minute, plus or minus 12.
        assertTrue("rate $rate", rate in 60..84)  // frames come in real time: a loaded machine delivers them unevenly
        // The page shows exactly the number it stored last as a sample.
        assertEquals(rate.toString(), page.requireView().findViewById<android.widget.TextView>(R.id.heart_detect_value_text)!!.text.toString())
    }

    @Test
    fun itsStartFindsAWorkoutThatItsPageLoadedUnderAnotherTemplate() {
        server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also { start = it }.get()
        AppDriver.idle()
        // Loaded here under template 1, yet the start below must still find this workout and open
        // the guide.
        var loaded = false // the info page's load, under the workout's own template (1), not the programs' (4)
        MainScope().launch(Dispatchers.Main) { WorkoutActionViewModel().fetchWorkout("W090001", 1); loaded = true }
        for (i in 0 until 100) if (!loaded) { AppDriver.idle(100); Thread.sleep(20) }
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId)
        BillingManager.refreshPurchases()
        AppDriver.idle()
        ScreenTracker.launchWorkout(main, "W090001", 1)
        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        assertTrue(AppDriver.click(player, player.getString(R.string.ej_start_workout)))
        val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        assertEquals(R.id.heartGuideFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theResultOfARateInTheUpperHalfOfAZoneShowsThatZonesDescription() {
        server.putFile("api/v3/workout/get_data", WORKOUT.toByteArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also { start = it }.get()
        AppDriver.idle()
        var loaded = false
        MainScope().launch(Dispatchers.Main) { WorkoutActionViewModel().fetchWorkout("W090001", 1); loaded = true }
        for (i in 0 until 100) if (!loaded) { AppDriver.idle(100); Thread.sleep(20) }
        ScreenTracker.launchWorkout(main, "W090001", 1)
        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        // three quarters of the estimated max rate: fat burning's upper half (0.7 to 0.8), the zone's second entry
        val bpm = (220 - (app.user.UserPrefs.getAge() ?: 25)) * 3 / 4
        // The result page is reached directly, with the rate and the workout-finish origin as its
        // arguments.
        host.navController.navigate(R.id.heartResultFragment, androidx.core.os.bundleOf(HeartResultFragment.KEY_BPM to bpm,
            HeartResultFragment.KEY_FROM to HeartResultFragment.VALUE_FROM_WORKOUT_FINISH))
        AppDriver.idle()
        val result = host.childFragmentManager.primaryNavigationFragment as HeartResultFragment
        assertEquals(player.getString(R.string.ej_fat_burning), result.binding.levelTv.text.toString())
        // The description must be the zone's second entry, strength_zone_1, because the rate lies
        // in the upper half of fat burning.
        assertEquals(player.getString(R.string.strength_zone_1), result.binding.desc.text.toString())
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        // Measures and lays out each Compose root, recursing through view groups; the opt-in is
        // needed because this call is experimental API.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    companion object {
        /**
         * One training boost, free now, pointing to program P090001; its boost_name "Burn" is the
         * text tapped on the Workout tab.
         */
        private const val BOOST_LIST = """{"training": [{"boost_id": "burn", "status": "free_now", "valid_seconds": 86400,
            "program_id": "P090001", "detail": {"boost_name": "Burn", "sub_title": "Two weeks of fat burn"}}]}"""
        /**
         * A type 4 program whose only workout is W090001, "Morning Burn", the item tapped after
         * the category.
         */
        private const val PROGRAM = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"P090001",
            "name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn","type":4,"exercise_duration":600,"exercise_cal":80}]}}}"""
        /**
         * Internal so HeartCheckCircleTest serves the same workout; one set with one action,
         * Jumping Jack, with one video resource.
         */
        internal const val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":4,"sets":[{"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,
            "exercise_cal":10,"resources":["a1.mp4"]}]}]}}}"""
    }
}
