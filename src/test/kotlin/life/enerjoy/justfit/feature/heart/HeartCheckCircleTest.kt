/*
 * Renders the heart-rate check page with Robolectric's native graphics and checks one pixel. The
 * test starts MainActivity, loads workout W090001 through WorkoutActionViewModel, grants the year
 * product and launches the player through ScreenTracker. It taps through the workout start and the
 * guide, then answers the camera permission request with a grant. The player's window is copied
 * with PixelCopy in hardware render mode. The pixel at the centre of the InvertedCircleView must
 * equal the PreviewView's background colour, which shows the circle lets the preview through.
 */
package life.enerjoy.justfit.feature.heart

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.camera.view.PreviewView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.billing3.BillingManager
import app.product.ProductCatalog
import app.workout3.WorkoutSettings
import app.workout4.WorkoutActionViewModel
import com.android.billingclient.api.StoreStandIn
import dispatch.ScreenTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.view.InvertedCircleView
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
import server.AppServer

/**
 * The heart-rate check page drawn as a device draws it (the hardware renderer): its white fill has a round hole through
 * which the camera's preview shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class], qualifiers = "h1000dp")
class HeartCheckCircleTest {
    /**
     * A new server for each test instance; stop() ends it last.
     */
    private val server = AppServer.start()

    private var start: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // Tear-down order: first the activity is destroyed, then the purchase is cleared and
        // refreshed so the app sees no subscription. The guide flag is then reset and the
        // render-mode property removed.
        start?.pause()?.stop()?.destroy()
        StoreStandIn.clearForTest()
        BillingManager.refreshPurchases()
        AppDriver.idle()
        WorkoutSettings.heartRateGuideViewed = false
        System.clearProperty("robolectric.pixelCopyRenderMode")
        server.stop()
    }

    @Test
    fun theCheckPagesCircleShowsThePreviewBeneathItAndIsNoHoleThroughTheWindow() {
        // The workout data is HeartRateJobTest.WORKOUT, internal there so this test serves the
        // same workout.
        server.putFile("api/v3/workout/get_data", HeartRateJobTest.WORKOUT.toByteArray())
        val main = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("")).setup().also { start = it }.get()
        AppDriver.idle()
        var loaded = false
        // fetchWorkout suspends on the main dispatcher; the loop below runs the main looper for up
        // to 100 rounds of 100 ms until it sets loaded.
        MainScope().launch(Dispatchers.Main) { WorkoutActionViewModel().fetchWorkout("W090001", 1); loaded = true }
        for (i in 0 until 100) if (!loaded) { AppDriver.idle(100); Thread.sleep(20) }
        StoreStandIn.grantForTest(ProductCatalog.yearProduct.productId) // the check is for subscribers
        // Purchases are refreshed after the grant so BillingManager already sees it when the
        // player starts.
        BillingManager.refreshPurchases()
        AppDriver.idle()
        ScreenTracker.launchWorkout(main, "W090001", 1)
        val player = Robolectric.buildActivity(WorkoutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.idle()
        // Starting the workout as a subscriber opens the guide, whose "Start" is tapped next.
        assertTrue(AppDriver.click(player, player.getString(R.string.ej_start_workout)))
        AppDriver.idle()
        assertTrue(AppDriver.click(player, "Start")) // the guide
        AppDriver.idle()
        val host = player.supportFragmentManager.findFragmentById(R.id.workout_nav_fragment) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as HeartDetectFragment
        // The page's camera request shows up as an activity started for result. The test grants
        // the permission in the shadow application and returns that request with result 0, which
        // is PackageManager.PERMISSION_GRANTED.
        val ask = shadowOf(player).nextStartedActivityForResult
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions("android.permission.CAMERA")
        shadowOf(player).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf("android.permission.CAMERA"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0)))
        AppDriver.idle()

        val circle = page.requireView().findViewById<InvertedCircleView>(R.id.heart_detect_create_binding)!!
        val preview = page.requireView().findViewById<PreviewView>(R.id.heart_detect_preview_view)!!
        // Set just before the copy so only this capture uses hardware rendering; stop() removes
        // it.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val decor = player.window.decorView
        // The bitmap has the decor view's size, so window coordinates index it directly.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        var result = -1
        // The callback is posted to the main looper, so result stays -1 until the idle below runs
        // it.
        PixelCopy.request(player.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        AppDriver.idle()
        assertEquals(PixelCopy.SUCCESS, result)
        val at = IntArray(2).also { circle.getLocationInWindow(it) }
        // getLocationInWindow gives the circle's top-left in window pixels; adding half its size
        // gives the centre. For example, top-left (100, 300) and size 200 by 200 give pixel (200,
        // 400).
        val centre = bitmap.getPixel(at[0] + circle.width / 2, at[1] + circle.height / 2)
        // Compared as hex strings so a failure prints both colours with their alpha in readable
        // form.
        assertEquals(Integer.toHexString((preview.background as ColorDrawable).color), Integer.toHexString(centre))
    }
}
