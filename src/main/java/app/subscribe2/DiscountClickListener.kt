/*
 * Handles both buttons of the daily-discount page with one listener, chosen by kind. Kind 0 tracks
 * the purchase click and starts the subscription flow. Any other kind tracks a close, publishes
 * closeEvent and animates the page out.
 */
package app.subscribe2

import android.view.View
import iap.ProductInfo
import app.compose3.LambdaDispatcher
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import app.discount.DiscountType

class DiscountClickListener(
    private val kind: Int,
    private val discount: ProductInfo,
    private val fragment: SubscribeDailyDiscountFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val discountType = DiscountType.DailyDiscount
                SubscribeEvents.trackInAppSubscribeClick(discount, discountType, PromoHelper.lastTiming)
                // The lambda given to LambdaDispatcher repeats the close steps with the discount
                // type it receives, so whenever it runs, the page closes the same way as with the
                // close button.
                launchSubscribe(
                    discount,
                    fragment.viewLifecycleOwner,
                    fragment.viewModel,
                    LambdaDispatcher(discount, fragment) { discountType ->
                        SubscribeEvents.trackInAppSubscribeClose(discount, discountType)
                        fragment.viewModel.closeEvent.value = Pair(discountType, PromoHelper.lastTiming)
                        fragment.animateOut()
                    }
                )
            }
            else -> {
                val discountType = DiscountType.DailyDiscount
                SubscribeEvents.trackInAppSubscribeClose(discount, discountType)
                fragment.viewModel.closeEvent.value = Pair(discountType, PromoHelper.lastTiming)
                fragment.animateOut()
            }
        }
    }
}
