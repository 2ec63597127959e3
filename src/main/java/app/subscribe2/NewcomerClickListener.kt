/*
 * Handles taps on the newcomer offer screen, and the action code given at construction picks the
 * behaviour. Code 0 logs a subscribe click, then starts a purchase tied to the fragment's view
 * lifecycle and its shared view model. Any other code logs a close, posts the close event and
 * fades the fragment out. Both paths tag events with DiscountType.SpecialDiscount and read
 * PromoHelper.lastTiming when the tap happens.
 */
package app.subscribe2

import app.compose3.LambdaDispatcher
import iap.ProductInfo
import app.discount.DiscountType
import app.subscribe.SubscribeEvents
import app.subscribe.PromoHelper
import app.subscribe.launchSubscribe
import android.view.View

class NewcomerClickListener(
    private val action: Int,
    private val product: ProductInfo,
    private val owner: SubscribeNewcomerFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val discountType = DiscountType.SpecialDiscount
                val promoId = PromoHelper.lastTiming
                val productInfo = product
                SubscribeEvents.trackInAppSubscribeClick(productInfo, discountType, promoId)
                val fragment = owner
                val lifecycleOwner = fragment.viewLifecycleOwner
                val vm = fragment.viewModel
                val callback = LambdaDispatcher(12, productInfo, fragment)
                launchSubscribe(productInfo, lifecycleOwner, vm, callback)
            }
            else -> {
                val discountType = DiscountType.SpecialDiscount
                val productInfo = product
                SubscribeEvents.trackInAppSubscribeClose(productInfo, discountType)
                val fragment = owner
                // The close event is posted before fadeOutAndDismiss, so it is still emitted when
                // that method returns early because the view is not ready.
                fragment.viewModel.closeEvent.setValue(Pair(discountType, PromoHelper.lastTiming))
                fragment.fadeOutAndDismiss()
            }
        }
    }
}
