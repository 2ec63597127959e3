/*
 * Handles the two buttons of the newcomer subscribe screen, chosen by index. Index 0 logs a
 * subscribe click and starts the purchase flow, handing the result to SubscribeCallback with index
 * 0. Any other index logs a close, passes the Newcomer type with the current promo timing to
 * authData.j and fades the fragment out.
 */
package app.subscribe2

import androidx.lifecycle.j
import android.view.View
import app.discount.DiscountType
import iap.ProductInfo
import app.subscribe.PromoHelper
import app.subscribe.SubscribeEvents
import app.subscribe.launchSubscribe

class ButtonClickListener(
    val index: Int,
    val product: ProductInfo,
    val fragment: SubscribeNewcomerFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val discountSource = DiscountType.Newcomer
                val timing = PromoHelper.lastTiming
                SubscribeEvents.trackInAppSubscribeClick(product, discountSource, timing)
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                launchSubscribe(product, fragment, fragment.viewModel, SubscribeCallback(0, product, fragment))
            }
            else -> {
                val discountSource2 = DiscountType.Newcomer
                SubscribeEvents.trackInAppSubscribeClose(product, discountSource2)
                fragment.viewModel.authData.j(Pair(discountSource2, PromoHelper.lastTiming))
                fragment.fadeOutAndDismiss()
            }
        }
    }
}
