package app.subscribe2

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import app.avatar.ProfileOptionAction
import app.avatar.ProfileTabFragment
import app.billing3.BillingManager
import app.billing4.BillingFacade
import app.discount.DiscountType
import app.main.ui.PremiumState
import app.placement.InAppPlacement
import com.android.billingclient.api.BillingClient.BillingResponseCode
import core.AppCore
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.main.MainFragment
import life.enerjoy.justfit.main.StartExample
import org.junit.After
import org.robolectric.Robolectric
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import tracker.Tracker

/**
 * From the start: the Profile tab's premium option (ProfileOptionAction, what the option's row runs; the tab draws no rows
 * yet) asks for the Profile placement's offer, and the main page shows the offer page with the product's prices; its buy opens the store's flow with the store's offer, whose answer (the stand-in's: the user cancelled) ends unpaid: the page stays, premium stays locked.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class InappOfferJobTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java, StartExample.startIntent("KEY_NAVIGATE_TAB=Profile"))

    @After
    fun close() {
        controller.pause().stop().destroy()
        AppCore.tracker!!.issues.remove("issue-8l4a74wyc")
    }

    @Test
    fun offerShowsItsPriceAndAPurchaseEndsUnpaid() {
        val activity = controller.setup().get()
        val offer = openProfileOffer(activity) as SubscribeInappFragment
        // the default offer's product (1year29-p, USD 29.99 a year): a month's price and the struck-through full price, under the page's title and badge
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Special discount", "4", "weeks", "Only $2.49/month", activity.getString(R.string.original_discount_price_format, "$29.99", "$59.99"))))

        assertTrue(AppDriver.click(activity, "Continue"))
        AppDriver.idle()
        assertEquals(BillingResponseCode.USER_CANCELED, BillingManager.billingDataSource.purchaseErrors.value!!.responseCode)
        assertEquals(false, offer.subscribeViewModel.purchasing.value)
        assertTrue(offer.isAdded)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    /** The close tap tells the host which offer closed at which moment, and the page leaves. */
    @Test
    fun closeTapEndsTheOffer() {
        val activity = controller.setup().get()
        val offer = openProfileOffer(activity) as SubscribeInappFragment
        assertTrue(AppDriver.click(activity, "Close"))
        AppDriver.idle()
        assertEquals(Pair(DiscountType.Old, InAppPlacement.Profile), offer.subscribeViewModel.closeEvent.value)
        assertFalse(offer.isAdded)
    }

    /** The newcomer page (remote iap_sorting picks it) tells its close the same way, so the pages that wait for an offer's end go on. */
    @Test
    fun newcomerCloseTapEndsTheOffer() {
        val activity = controller.setup().get()
        AppCore.tracker!!.issues["issue-8l4a74wyc"] = Tracker.Issue(mapOf("iap_sorting" to "[\"Newcomer\"]")) { data, key, _ -> (data as Map<*, *>)[key] }
        val offer = openProfileOffer(activity, DiscountType.Newcomer) as SubscribeNewcomerFragment
        val close = offer.requireView().findViewById<View>(R.id.iv_close)!!
        assertTrue(close.isShown && close.width > 0 && close.height > 0) // a close that the user sees
        assertTrue(AppDriver.tap(close))
        AppDriver.idle()
        assertEquals(Pair(DiscountType.Newcomer, InAppPlacement.Profile), offer.viewModel.closeEvent.value)
        assertFalse(offer.isAdded)
    }

    /** The app-open offer (remote app_open on, iap_sorting Newcomer) opens the newcomer page: its buy and restore controls read their words, its buy and close lie on the screen. */
    @Test
    fun newcomerAppOpenOfferControlsReadTheirWords() {
        app.subscribe.PromoHelper.promoHandledAppOpen = false // the app-open offer is considered once a process: as at a new process's start
        AppCore.tracker!!.issues["issue-8l4a74wyc"] = Tracker.Issue(mapOf("extra_timing" to """{"app_open":"ON"}""", "iap_sorting" to "[\"Newcomer\"]")) { data, key, _ -> (data as Map<*, *>)[key] }
        val activity = controller.setup().get()
        AppDriver.idle()
        val main = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is MainFragment } as MainFragment
        val offer = main.childFragmentManager.findFragmentByTag(DiscountType.Newcomer.tag) as SubscribeNewcomerFragment
        val texts = AppDriver.texts(activity)
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.pricing_price_card), activity.getString(R.string.RestoreText))))
        assertFalse(texts.contains("actionButton") || texts.contains("termsText"))
        assertTrue(offer.requireView().findViewById<View>(R.id.terms_text)!!.isShown)
        // its Continue and close lie inside the screen
        val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        for (control in listOf(offer.requireView().findViewById<View>(R.id.action_button)!!, offer.requireView().findViewById(R.id.iv_close)!!)) {
            val at = IntArray(2).also { control.getLocationOnScreen(it) }
            assertTrue("${control.resources.getResourceEntryName(control.id)} at (${at[0]},${at[1]})", screen.contains(Rect(at[0], at[1], at[0] + control.width, at[1] + control.height)))
        }
    }

    /** The app-open offer's daily-discount page (remote iap_sorting DailyDiscount): its buy opens the store's flow, whose answer (the user cancelled) leaves the page open, unpaid. */
    @Test
    fun dailyDiscountBuyReachesTheStore() = appOpenOfferBuyReachesTheStore(DiscountType.DailyDiscount)

    /** The same for the special-discount page (iap_sorting SpecialDiscount). */
    @Test
    fun specialDiscountBuyReachesTheStore() = appOpenOfferBuyReachesTheStore(DiscountType.SpecialDiscount)

    private fun appOpenOfferBuyReachesTheStore(type: DiscountType) {
        app.subscribe.PromoHelper.promoHandledAppOpen = false
        AppCore.tracker!!.issues["issue-8l4a74wyc"] = Tracker.Issue(mapOf("extra_timing" to """{"app_open":"ON"}""", "iap_sorting" to "[\"${type.code}\"]")) { data, key, _ -> (data as Map<*, *>)[key] }
        val activity = controller.setup().get()
        AppDriver.idle()
        val main = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is MainFragment } as MainFragment
        val offer = main.childFragmentManager.findFragmentByTag(type.tag)!!
        val before = BillingManager.billingDataSource.purchaseErrors.value
        val buy = offer.requireView().findViewById<View>(if (type == DiscountType.DailyDiscount) R.id.action_button else R.id.btn_purchase)!!
        assertTrue(buy.isShown && AppDriver.tap(buy))
        AppDriver.idle()
        val answer = BillingManager.billingDataSource.purchaseErrors.value!!
        assertTrue(answer !== before)
        assertEquals(BillingResponseCode.USER_CANCELED, answer.responseCode)
        assertTrue(offer.isAdded && offer.requireView().isShown)
        assertFalse(BillingFacade.isVip() || PremiumState.isVip())
    }

    /**
     * The lucky-draw page (remote iap_sorting picks it) plays its animation, whose end shows the close; the close ends the
     * offer as the others do, unpaid. Host: Robolectric leaves the window's app visibility off, which the platform turns
     * on for a resumed activity; Lottie plays only in a visible window.
     */
    @Test
    fun luckyDrawCloseTapEndsTheOffer() {
        val activity = controller.setup().get()
        ReflectionHelpers.callInstanceMethod<Unit>(activity.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        AppCore.tracker!!.issues["issue-8l4a74wyc"] = Tracker.Issue(mapOf("iap_sorting" to "[\"LuckyDraw\"]")) { data, key, _ -> (data as Map<*, *>)[key] }
        val offer = openProfileOffer(activity, DiscountType.LuckyDraw) as SubscribeLuckyDrawFragment
        val close = offer.requireView().findViewById<View>(R.id.iv_close)!!
        AppDriver.idle(1500)
        assertTrue(close.isShown)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), "Continue" in texts && texts.none { it in listOf("actionButton", "discountText", "priceText") })
        assertTrue(AppDriver.tap(close))
        AppDriver.idle()
        assertEquals(Pair(DiscountType.LuckyDraw, InAppPlacement.Profile), offer.viewModel.closeEvent.value)
        assertFalse(offer.isAdded || BillingFacade.isVip() || PremiumState.isVip())
    }

    private fun openProfileOffer(activity: MainActivity, type: DiscountType = DiscountType.Old): Fragment {
        AppDriver.idle()
        val main = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is MainFragment } as MainFragment
        ProfileOptionAction(main.childFragmentManager.findFragmentByTag("Profile") as ProfileTabFragment, 2).invoke()
        AppDriver.idle()
        return main.childFragmentManager.findFragmentByTag(type.tag)!!
    }
}
