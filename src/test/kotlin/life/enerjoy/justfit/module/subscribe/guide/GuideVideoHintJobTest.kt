/*
 * Launches the main activity and puts the remote extra timing into its video variant. It opens the
 * guide's paywall from the main fragment and taps its close. It checks that the video hint becomes
 * the primary destination, shows its first step's text and has its player set to play.
 */
package life.enerjoy.justfit.module.subscribe.guide

import androidx.navigation.fragment.NavHostFragment
import app.product.ProductCatalog
import app.subscribe.PromoHelper
import core.AppCore
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import paywall.PaywallLauncher
import paywall.PaywallSource
import tracker.Tracker

/**
 * From the start, in the remote extra timing's video variant: closing the guide's paywall opens its video hint
 * (SubscribeGuideFragment.showGuideHint), which plays the guide video that the paywall prepared and shows its first step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideVideoHintJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun close() {
        // Resuming the choreographer after teardown keeps this test's paused frames from carrying
        // into the next test.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun closingThePaywallOpensTheVideoHint() {
        val activity = controller.setup().get()
        AppDriver.idle()
        // The entry answers the extra timing key from its map, and it is set before the paywall
        // opens, so the close takes the video path.
        AppCore.tracker!!.issues["issue-8l4a74wyc"] =
            Tracker.Issue(mapOf("extra_timing" to """{"extendguide_introduction":"Video"}""")) { data, key, _ -> (data as Map<*, *>)[key] }
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        PaywallLauncher.show(host.childFragmentManager.fragments.first { it is MainFragment }, ProductCatalog.yearProduct.productId, PaywallSource.ONBOARDING_RECOMMENDATION) { }
        AppDriver.idle()
        ShadowChoreographer.setPaused(true) // the hint follows the video's position on every frame
        assertTrue(AppDriver.click(activity, "\u00D7"))
        // Idling with 1000 lets the close's navigation settle before the destination and texts are
        // read.
        AppDriver.idle(1000)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SubscribeGuideVideoFragment)
        assertTrue(activity.getString(R.string.subscribe_guide_video_str1) in AppDriver.texts(activity))
        // The player reached through PromoHelper.billing must be set to play once the hint is up.
        assertTrue(PromoHelper.billing!!.playWhenReady)
    }
}
