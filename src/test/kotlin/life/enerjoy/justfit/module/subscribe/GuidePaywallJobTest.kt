package life.enerjoy.justfit.module.subscribe

import app.billing4.BillingFacade
import app.main.ui.PremiumState
import app.product.ProductCatalog
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import paywall.PaywallLauncher
import paywall.PaywallSource

/**
 * From the start: the guide's paywall, as the web-sales guide opens it for a picked product (PaywallLauncher), shows the
 * plans with their prices; its purchase through the store stand-in leaves the user unpaid and the page open.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class GuidePaywallJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent(""))

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun paywallShowsItsPlansAndAPurchaseEndsUnpaid() {
        val activity = controller.setup().get()
        AppDriver.idle()
        val main = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is MainFragment } as MainFragment
        PaywallLauncher.show(main, ProductCatalog.yearProduct.productId, PaywallSource.ONBOARDING_RECOMMENDATION) { }
        AppDriver.idle()
        val paywall = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is SubscribeGuideFragment }
        // the plans with the catalog's prices: a month at 19.99, a year at 69.99
        assertTrue(AppDriver.texts(activity).containsAll(listOf("P1M", "USD19.99", "P1Y", "USD69.99")))

        // the store stand-in lists the product with no offer to buy, so the purchase starts no flow
        assertTrue(AppDriver.click(activity, "Continue"))
        assertTrue(paywall.isAdded)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }
}
