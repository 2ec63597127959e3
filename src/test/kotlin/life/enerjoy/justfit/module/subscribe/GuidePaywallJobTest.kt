package life.enerjoy.justfit.module.subscribe

import app.billing3.BillingManager
import app.guide4.CloseRetainFragment
import app.billing4.BillingFacade
import app.main.ui.PremiumState
import app.product.ProductCatalog
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.StoreStandIn
import core.AppCore
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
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
import plans.GuidePlanType
import paywall.PaywallLauncher
import paywall.PaywallSource
import tracker.Tracker

/**
 * From the start: the guide's paywall, as the web-sales guide opens it for a picked product (PaywallLauncher), shows the
 * plans with their prices; its purchase opens the store's flow with the store's offer: the stand-in's answer (the user
 * cancelled) leaves the user unpaid and the page open; a purchase that the test sells is acknowledged and unlocks premium.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuidePaywallJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun close() {
        controller.pause().stop().destroy()
        // the store forgets what the test sold, and the app's purchase states follow it (they live as long as the process)
        StoreStandIn.clearForTest()
        AppCore.tracker!!.issues.remove("issue-8xcmpub3d")
        BillingManager.refreshPurchases()
        AppDriver.idle()
    }

    @Test
    fun paywallShowsItsPlansAndAPurchaseEndsUnpaid() {
        val paywall = openPaywall()
        // the plans with the catalog's prices: a month at 19.99, a year at 69.99
        val activity = paywall.requireActivity()
        assertTrue(AppDriver.texts(activity).containsAll(listOf(activity.getString(2131952324), "USD19.99", activity.getString(2131952325), "USD69.99")))

        // the store's flow opens with the year's offer and the user cancels it: the page stops loading and stays
        assertTrue(AppDriver.click(paywall.requireActivity(), "Continue"))
        AppDriver.idle()
        assertEquals(BillingResponseCode.USER_CANCELED, BillingManager.billingDataSource.purchaseErrors.value!!.responseCode)
        assertFalse(paywall.guideViewModel.isPurchasing)
        assertTrue(paywall.isAdded)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    @Test
    fun aPurchaseThatTheStoreSellsIsAcknowledgedAndUnlocksPremium() {
        val paywall = openPaywall()
        StoreStandIn.sellNextForTest(ProductCatalog.yearProduct.productId)
        assertTrue(AppDriver.click(paywall.requireActivity(), "Continue"))
        AppDriver.idle()
        assertTrue(StoreStandIn.ownedForTest().single().isAcknowledged)
        assertFalse(paywall.guideViewModel.isPurchasing)
        assertTrue(BillingFacade.isVip())
    }

    /** Under remote cancel_page a cancelled purchase offers the cancel page over the paywall, still unpaid; its close returns to the paywall. */
    @Test
    fun aCancelledPurchaseOffersTheCancelPage() {
        val paywall = openPaywall()
        AppCore.tracker!!.issues["issue-8xcmpub3d"] = Tracker.Issue(mapOf("cancel_page" to "CLOSE_BOTTOM")) { data, key, _ -> (data as Map<*, *>)[key] }
        assertTrue(AppDriver.click(paywall.requireActivity(), "Continue"))
        AppDriver.idle()
        val cancelPage = paywall.childFragmentManager.fragments.single() as CloseRetainFragment
        assertTrue(cancelPage.requireView().isShown && paywall.isAdded)
        assertTrue(AppDriver.tap(cancelPage.requireView().findViewById<android.view.View>(life.enerjoy.justfit.R.id.img_close)!!))
        AppDriver.idle()
        assertTrue(paywall.childFragmentManager.fragments.isEmpty() && paywall.isAdded)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    /** The cancel page's buy ("Get $29.99") opens the store's flow too, whose answer leaves the user unpaid. */
    @Test
    fun theCancelPagesBuyReachesTheStore() {
        // the buy reads the activity in front, which the first application of the process tracks: as in a new process
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(app.deeplink.AutoLoginManager.activityCallbacks)
        val paywall = openPaywall()
        AppCore.tracker!!.issues["issue-8xcmpub3d"] = Tracker.Issue(mapOf("cancel_page" to "CLOSE_BOTTOM")) { data, key, _ -> (data as Map<*, *>)[key] }
        assertTrue(AppDriver.click(paywall.requireActivity(), "Continue"))
        AppDriver.idle()
        val cancelPage = paywall.childFragmentManager.fragments.single() as CloseRetainFragment
        val before = BillingManager.billingDataSource.purchaseErrors.value
        assertTrue(AppDriver.tap(cancelPage.requireView().findViewById<android.view.View>(life.enerjoy.justfit.R.id.rl_subscribe)!!))
        AppDriver.idle()
        val answer = BillingManager.billingDataSource.purchaseErrors.value!!
        assertTrue(answer !== before)
        assertEquals(BillingResponseCode.USER_CANCELED, answer.responseCode)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    /** A plan row's tap selects that plan: the terms under the purchase then give the month's price (the year is preselected). */
    @Test
    fun aPlanRowsTapSelectsThatPlan() {
        val paywall = openPaywall()
        val activity = paywall.requireActivity()
        val monthTerms = "USD19.99 per month"
        assertFalse(AppDriver.texts(activity).any { monthTerms in it })
        assertTrue(AppDriver.click(activity, activity.getString(2131952324)))
        AppDriver.idle()
        assertEquals(GuidePlanType.Month, paywall.guideViewModel.selectedPlanState.value)
        assertTrue(AppDriver.texts(activity).any { monthTerms in it })
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    private fun openPaywall(): SubscribeGuideFragment {
        val activity = controller.setup().get()
        AppDriver.idle()
        val main = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is MainFragment } as MainFragment
        PaywallLauncher.show(main, ProductCatalog.yearProduct.productId, PaywallSource.ONBOARDING_RECOMMENDATION) { }
        AppDriver.idle()
        return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is SubscribeGuideFragment } as SubscribeGuideFragment
    }
}
