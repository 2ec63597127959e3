/*
 * Handles the spin screen's two buttons, with the mode choosing which one. Mode 0 closes the
 * screen: it logs a close only for in-app entry, posts the close event and fades the screen out.
 * Other modes start a purchase. Guide entry logs to Firebase (only with GDPR consent), to
 * Crashlytics and to the app tracker, while any other entry logs an in-app click. The purchase
 * result then goes to a SpinResultCallback in mode 0.
 */
package app.subscribe2

import android.view.View
import app.analytics.FirebaseAnalyticsHolder
import core.AppCore
import app.util8.AppHelpers
import app.discount.DiscountResult
import iap.ProductInfo
import app.pricing.getFirstFloatValue
import gdpr.ConsentState
import gdpr.GdprManager
import coil.request.StringFormatter
import app.discount.DiscountType
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe

class SpinClickListener(
    val fragment: SubscribeLuckyDrawFragment,
    val product: ProductInfo,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                if (fragment.from == "iap") {
                    SubscribeEvents.trackInAppSubscribeClose(product, DiscountType.LuckyDraw)
                }
                // Observers of closeEvent receive the discount type together with the promo timing
                // current at the moment of closing.
                fragment.viewModel.closeEvent.setValue(Pair(DiscountType.LuckyDraw, PromoHelper.lastTiming))
                fragment.fadeOutAndDismiss()
            }

            else -> {
                val equals = fragment.from == "guide"
                if (equals) {
                    if (GdprManager.consentState == ConsentState.ACCEPTED) {
                        FirebaseAnalyticsHolder.getInstance().analytics.logEvent("guide_subscribe_click_Android", null)
                    }
                    AppHelpers.getCrashlytics().log(StringFormatter.format("Guide_Subscribe_Click", mapOf(Pair("price", product.getFirstFloatValue()), Pair("from", "waiting_discount")).toMap(), "event: ", "Guide_Subscribe_Click", "message"))
                    AppCore.trackEvent("guide_subscribe_click")
                } else {
                    SubscribeEvents.trackInAppSubscribeClick(product, DiscountType.LuckyDraw, PromoHelper.lastTiming)
                }
                // A new result handler is built for each purchase, and mode 0 of
                // SpinResultCallback reads its input as a DiscountResult.
                launchSubscribe(product, fragment, fragment.viewModel) { result: DiscountResult ->
                    SpinResultCallback(fragment, product, 0).invoke(result)
                }
            }
        }
    }
}
