/*
 * Refreshes the spin screen's price labels from received product info, with the mode choosing
 * which labels change. Mode 0 fills the discount and price labels, and for the price it passes the
 * received value before the config's original alias. Other modes fill only the price label,
 * passing the config's product alias before the received value.
 */
package app.subscribe2

import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import app.databinding.SpinBinding
import iap.ProductInfo
import app.subscribe.config.InappProductConfig

class PriceTextUpdater(
    val fragment: SubscribeLuckyDrawFragment,
    val productConfig: InappProductConfig,
    val mode: Int
) : (ProductInfo?) -> Unit {

    override fun invoke(obj: ProductInfo?) {
        when (this.mode) {
            0 -> {
                // Both checks matter, because the info can arrive empty, or after the view and its
                // binding are gone.
                if (obj != null && !fragment.isBindingNull()) {
                    (fragment.binding as SpinBinding).discountText.text = SubscribeLuckyDrawFragment.formatDiscount(obj.getFirstFloatValue(), obj.getPrimaryText())
                    (fragment.binding as SpinBinding).priceText.text = SubscribeLuckyDrawFragment.buildPriceText(obj.getFirstFloatValue(), productConfig.getOriginalProductAlias().getFirstFloatValue(), obj.getPrimaryText())
                }
            }

            else -> {
                if (obj != null && !fragment.isBindingNull()) {
                    (fragment.binding as SpinBinding).priceText.text = SubscribeLuckyDrawFragment.buildPriceText(productConfig.getProductAlias().getFirstFloatValue(), obj.getFirstFloatValue(), obj.getPrimaryText())
                }
            }
        }
    }
}
