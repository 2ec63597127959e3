package life.enerjoy.justfit.module.subscribe.guide

import androidx.navigation.fragment.NavHostFragment
import app.discount.DiscountType
import app.placement.InAppPlacement
import app.product.ProductCatalog
import core.AppCore
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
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
 * From the start, in the remote extra timing's video variant: the guide's paywall goes on to its hint when an offer page
 * that the activity showed ends (DiscountViewModel.closeEvent, what the offer pages post on their close), not when some
 * page merely asks for an offer (showOfferIdCard).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuideOfferResultJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun close() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        AppCore.tracker!!.issues.remove("issue-8l4a74wyc")
    }

    @Test
    fun anOfferRequestKeepsThePaywallAndTheOffersEndOpensTheHint() {
        val activity = controller.setup().get()
        AppDriver.idle()
        AppCore.tracker!!.issues["issue-8l4a74wyc"] =
            Tracker.Issue(mapOf("extra_timing" to """{"extendguide_introduction":"Video"}""")) { data, key, _ -> (data as Map<*, *>)[key] }
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        PaywallLauncher.show(host.childFragmentManager.fragments.first { it is MainFragment }, ProductCatalog.yearProduct.productId, PaywallSource.ONBOARDING_RECOMMENDATION) { }
        AppDriver.idle()
        val paywall = host.childFragmentManager.primaryNavigationFragment as SubscribeGuideFragment
        ShadowChoreographer.setPaused(true) // the hint follows the video's position on every frame

        paywall.subscribeViewModel.showOfferIdCard.value = Triple(true, DiscountType.Old, InAppPlacement.AppOpen)
        AppDriver.idle(1000)
        assertTrue(host.childFragmentManager.primaryNavigationFragment === paywall)

        paywall.subscribeViewModel.closeEvent.value = Pair(DiscountType.Old, InAppPlacement.GuideClickedClose)
        AppDriver.idle(1000)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SubscribeGuideVideoFragment)
    }
}
