/*
 * Drives the app with Robolectric from its launch screen to a workout whose media file still has
 * to download, and then through the heart-rate check, against a local AppServer. The server's
 * get_data file is swapped midway: it serves the program until the category list shows, then the
 * workout, whose resource URL points back at the server's own media file. The activity controller,
 * the purchase grant, the guide-viewed flag and the default uncaught-exception handler are all set
 * during the test, and stop puts each back. Each step can only run after the one before it,
 * because every page opens from the previous page's click.
 */
package life.enerjoy.justfit.feature.heart

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.activities2.ReviewViewModel
import app.billing3.BillingManager
import app.boost.PrefetchContinuation
import app.product.ProductCatalog
import app.workout3.WorkoutSettings
import com.android.billingclient.api.StoreStandIn
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.login.LoginPages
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import workout.download.DownloadState

/**
 * From the app's start, a subscriber starts a workout whose file is not on the device yet (online): the ready page's
 * start asks for the download and moves on to the heart-rate guide while the file comes from the server; the
 * download's progress runs to its end and no thread ends in an uncaught exception. The heart-rate check then measures;
 * when its bar runs out, the result page shows the rate on its zone (the file has come before) and its next goes on to
 * the workout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class], qualifiers = "h1000dp")
class WorkoutFilesJobTest {
    /**
     * A new server starts for each test instance, and stop shuts it down.
     */
    private val server = AppServer.start()
    /**
     * Download threads may add to this list while the test thread reads it, so it uses a
     * thread-safe list.
     */
    private val uncaught = CopyOnWriteArrayList<String>()
    /**
     * Stays null until the main activity is built, so stop tears the activity down only if the
     * test got that far.
     */
    private var start: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        start?.pause()?.stop()?.destroy()
        // Removes the granted year product and then refreshes, so later tests no longer see a
        // subscriber.
        StoreStandIn.clearForTest()
        BillingManager.refreshPurchases()
        AppDriver.idle()
        // The test expects the start to land on the guide page, so the flag is cleared for the
        // next run.
        WorkoutSettings.heartRateGuideViewed = false
        server.stop()
        // Restores the platform handler that the test replaced with its recording handler.
        LoginPages.platformCrashHandler()
    }

    @Test
    fun aWorkoutStartedWithItsFileToDownloadGetsItToTheEndThenItsHeartRateResultShowsAndGoesOnToTheWorkout() {
        // Any thread's uncaught exception is recorded as "thread: exception" instead of ending the
        // run, and the list must be empty once the download is done.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> uncaught.add("$t: $e") }
        // online: the host's network as a device's, its internet access validated (the download manager's requirement)
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Attaching the capabilities to the active network makes a check of that network's
        // capabilities report validated internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        server.putFile("api/boost/list", BOOST_LIST.toByteArray())
        server.putFile("api/v3/workout/get_data", PROGRAM.toByteArray())
        // 64 KiB of bytes that count up and wrap, because toByte keeps the low 8 bits: index 300
        // becomes 44.
        server.putFile("media/a1.mp4", ByteArray(64 * 1024) { it.toByte() })
        val main = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also { start = it }.get()
        runBlocking { PrefetchContinuation(2, null).invoke(this) } // the start's boost-list prefetch
        AppDriver.idle()
        assertTrue(AppDriver.openWorkoutTab(main))
        assertTrue(AppDriver.click(main, "Burn"))
        // Polls up to 60 times with 500 ms of idle each, and lays out the Compose roots each round
        // so the list's newly loaded rows appear in the texts.
        for (i in 0 until 60) if ("Morning Burn" !in AppDriver.texts(main)) { AppDriver.idle(500); measure(main.window.decorView) }
        // The same path served the program; from here on the detail's load gets the workout, and
        // "URLmedia/a1.mp4" becomes the server's base URL followed by media/a1.mp4.
        server.putFile("api/v3/workout/get_data", WORKOUT.replace("URL", server.url()).toByteArray())
        assertTrue(AppDriver.click(main, "Morning Burn"))
        // Gives the detail's load about 10 s of idle plus real sleeps for work that runs off the
        // main looper.
        for (i in 0 until 20) { AppDriver.idle(500); Thread.sleep(50) }
        assertTrue(AppDriver.click(main, main.getString(R.string.continue_text)))
        // The grant and refresh come before the player is built, so the player starts as a
        // subscriber's.
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId)
        BillingManager.refreshPurchases()

        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        assertTrue(AppDriver.click(player, player.getString(R.string.ej_start_workout)))
        val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        // The start has already moved on to the guide while the download is still running.
        assertEquals(R.id.heartGuideFragment, host.navController.currentDestination!!.id)
        // ViewModelProvider returns the player's existing view model, so this is the same
        // downloader that the page started.
        val download = ViewModelProvider(player)[ReviewViewModel::class.java].getWorkoutResourceDownloader().state
        // Waits up to 50 rounds of 200 ms idle plus 100 ms sleep for the download to succeed.
        for (i in 0 until 50) if (download.value!!.downloadState != DownloadState.DownloadSuccess) { AppDriver.idle(200); Thread.sleep(100) }
        assertEquals(emptyList<String>(), uncaught)
        // Pairs state and progress so that one assertion checks both the success state and a full
        // 1.0 progress.
        assertEquals(DownloadState.DownloadSuccess to 1.0f, download.value!!.downloadState to download.value!!.progress)
        // the guide's start measures (camera granted); when the measuring bar runs out, the result page shows the rate on
        // its zone, and its next goes on to the workout
        assertTrue(AppDriver.click(player, "Start"))
        val page = host.childFragmentManager.primaryNavigationFragment as HeartDetectFragment
        // The camera permission request goes out as an activity started for a result; replaying
        // its intent with these extras answers it, and 0 is PERMISSION_GRANTED.
        val ask = shadowOf(player).nextStartedActivityForResult
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions("android.permission.CAMERA")
        shadowOf(player).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf("android.permission.CAMERA"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0)))
        ShadowChoreographer.setPaused(true) // the page's frames come as its clock runs (its measuring bar runs 30 s)
        // Waits until the page has recorded its first sample before the clock runs the bar out.
        for (i in 0 until 60) if (page.samples.isEmpty()) { AppDriver.idle(500); Thread.sleep(300) }
        // Runs 31 s, past the 30 s measuring bar, so the page ends and navigates to the result.
        AppDriver.idle(31000)
        val result = host.childFragmentManager.primaryNavigationFragment as HeartResultFragment
        val shown = result.requireView().findViewById<TextView>(R.id.heart_value_tv)!!.text.toString()
        // The shown rate must parse as a whole number from 60 to 84, and the message carries what
        // was shown.
        assertTrue("shown $shown", shown.toInt() in 60..84)
        assertTrue(AppDriver.texts(player).containsAll(listOf(shown, "Resting", player.getString(R.string.strength_zone_0))))
        assertTrue(AppDriver.click(player, player.getString(R.string.heart_start_watching)))
        assertEquals(R.id.OpenDirectPlayFragment, host.navController.currentDestination!!.id)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun measure(view: View) {
        // Only Compose roots can be measured this way; other views are just walked.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        // Recurses depth first, so every Compose root anywhere in the tree gets measured.
        if (view is ViewGroup) for (i in 0 until view.childCount) measure(view.getChildAt(i))
    }

    companion object {
        /**
         * program_id P090001 is the id that PROGRAM serves, which links the Burn card to its
         * program.
         */
        private const val BOOST_LIST = """{"training": [{"boost_id": "burn", "status": "free_now", "valid_seconds": 86400,
            "program_id": "P090001", "detail": {"boost_name": "Burn", "sub_title": "Two weeks of fat burn"}}]}"""
        /**
         * The single workout's id W090001 matches the id in WORKOUT.
         */
        private const val PROGRAM = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"P090001",
            "name":"Burn","type":4,"workouts":[{"id":"W090001","name":"Morning Burn","type":4,"exercise_duration":600,"exercise_cal":80}]}}}"""
        /**
         * "URL" is replaced at run time with the server's base URL, so the resource is fetched
         * from this server.
         */
        private const val WORKOUT = """{"meta":{"code":0},"data":{"last_modify_time":1,"update":true,"workout":{"id":"W090001",
            "name":"Morning Burn","type":4,"sets":[{"actions":[{"id":"A1","name":"Jumping Jack","exercise_duration":5,
            "exercise_cal":10,"resources":["URLmedia/a1.mp4"]}]}]}}}"""
    }
}
