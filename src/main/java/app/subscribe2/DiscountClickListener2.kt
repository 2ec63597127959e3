/*
 * Handles taps on the in-app subscribe sheet, with behaviour set by kind. Kind 0 logs a subscribe
 * click and starts the purchase flow for the given product through the fragment's view model and
 * lifecycle owner. Any other kind logs a close and dismisses the sheet.
 */
package app.subscribe2

import android.view.View
import app.discount.DiscountType
import iap.ProductInfo
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe
import app.compose3.LambdaDispatcher
import kotlin.Pair

class DiscountClickListener2(private val kind: Int, private val discount: ProductInfo, private val fragment: SubscribeInappFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val type = DiscountType.Old

                SubscribeEvents.trackInAppSubscribeClick(discount, type, PromoHelper.lastTiming)

                fragment.apply {
                    launchSubscribe(
                        discount,
                        viewLifecycleOwner,
                        subscribeViewModel,
                        LambdaDispatcher(9, discount, fragment))
                }
            }

            else -> {
                val discountType = DiscountType.Old
                SubscribeEvents.trackInAppSubscribeClose(discount, discountType)
                fragment.apply {
                    // Both branches report DiscountType.Old whatever the kind. The close event is
                    // posted to the view model before the sheet is dismissed.
                    subscribeViewModel.closeEvent.value = Pair(discountType, PromoHelper.lastTiming)
                    dismissSheet()
                }
            }
        }
    }

}
