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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.billing4.BillingFacade
import app.main.ui.PremiumState
import app.subscribe2.SubscribeSpecialDiscountFragment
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
        AppCore.tracker!!.issues.remove("issue-8xcmpub3d")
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

    /**
     * In the DirectIAP variant (iap_sorting's SpecialDiscount) the paywall's close asks for the guide-close offer and opens
     * the hint; the hint's close asks for it again and the main tabs show its page, unpaid.
     */
    @Test
    fun theDirectIapCloseShowsItsOffer() {
        val (activity, host) = openPaywall()
        val paywall = host.childFragmentManager.primaryNavigationFragment as SubscribeGuideFragment
        assertTrue(AppDriver.click(activity, "\u00D7"))
        AppDriver.idle(1000)
        assertEquals(Triple(true, DiscountType.SpecialDiscount, InAppPlacement.GuideClickedClose), paywall.subscribeViewModel.showOfferIdCard.value)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SubscribeGuideStaticFragment)
        assertTrue(AppDriver.click(activity, "\u00D7"))
        AppDriver.idle(1000)
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        assertTrue((main.childFragmentManager.findFragmentByTag(DiscountType.SpecialDiscount.tag) as SubscribeSpecialDiscountFragment).requireView().isShown)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    /**
     * The paywall shows the offers asked for while it is up (its offer host, cancel.CancelDialogController): under remote
     * waiting_page the paywall closes itself when its time is up; while the store's purchase flow holds the screen
     * (the activity paused) it stays, and the DirectIAP close's offer opens over it, unpaid.
     */
    @Test
    fun theWaitingPagesCloseUnderTheStoreShowsTheOfferOverThePaywall() {
        AppCore.tracker!!.issues["issue-8xcmpub3d"] = Tracker.Issue(mapOf("waiting_page" to "ChargeImm_OneTimeOffer", "waiting_page_timing" to 1.0)) { data, key, _ -> (data as Map<*, *>)[key] }
        val (_, host) = openPaywall()
        val paywall = host.childFragmentManager.primaryNavigationFragment as SubscribeGuideFragment
        controller.pause()
        AppDriver.idle(1500)
        controller.resume()
        AppDriver.idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment === paywall)
        val offer = paywall.childFragmentManager.findFragmentByTag(DiscountType.SpecialDiscount.tag) as SubscribeSpecialDiscountFragment
        assertTrue(offer.requireView().isShown)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    private fun openPaywall(): Pair<MainActivity, NavHostFragment> {
        val activity = controller.setup().get()
        AppDriver.idle()
        AppCore.tracker!!.issues["issue-8l4a74wyc"] = Tracker.Issue(
            mapOf("extra_timing" to """{"extendguide_introduction":"DirectIAP"}""", "iap_sorting" to "[\"SpecialDiscount\"]")
        ) { data, key, _ -> (data as Map<*, *>)[key] }
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        PaywallLauncher.show(host.childFragmentManager.fragments.first { it is MainFragment }, ProductCatalog.yearProduct.productId, PaywallSource.ONBOARDING_RECOMMENDATION) { }
        AppDriver.idle()
        return activity to host
    }
}
