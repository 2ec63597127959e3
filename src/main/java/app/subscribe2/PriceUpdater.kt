/*
 * Rewrites the newcomer screen's price labels when a product price arrives, chosen by index. Index
 * 0 takes the discounted product's live price and sets the monthly discount text and the
 * struck-through price against the configured original. Other indexes take the original product's
 * live price and pair it with the configured discounted price.
 */
package app.subscribe2

import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import iap.ProductInfo
import app.subscribe.config.InappProductConfig

class PriceUpdater(
    val fragment: SubscribeNewcomerFragment,
    val config: InappProductConfig,
    val index: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // A null value is skipped below, but a non-null value that is not a ProductInfo makes this
        // cast throw.
        val productInfo = value as ProductInfo?
        when (index) {
            0 -> {
                if (productInfo != null && !fragment.isBindingNull()) {
                    fragment.binding.tvDiscount.text = SubscribeNewcomerFragment.formatDiscount(productInfo.getFirstFloatValue(), productInfo.getPrimaryText())
                    fragment.binding.tvPrice.text = SubscribeNewcomerFragment.buildStrikethroughPrice(productInfo.getFirstFloatValue(), config.getOriginalProductAlias().getFirstFloatValue(), productInfo.getPrimaryText())
                }
                return Unit
            }
            else -> {
                if (productInfo != null && !fragment.isBindingNull()) {
                    fragment.binding.tvPrice.text = SubscribeNewcomerFragment.buildStrikethroughPrice(config.getProductAlias().getFirstFloatValue(), productInfo.getFirstFloatValue(), productInfo.getPrimaryText())
                }
                return Unit
            }
        }
    }
}
