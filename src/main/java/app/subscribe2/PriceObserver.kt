/*
 * Updates the offer screen's price texts each time a billing product emits. Branch 0 serves the
 * config's product alias and branch 1 serves its original alias. Each branch pairs the live price
 * of the emitting product with the other price taken from the config. The emitting product's
 * primary text is used as the currency format.
 */
package app.subscribe2

import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import iap.ProductInfo
import app.subscribe.config.InappProductConfig

class PriceObserver(
    private val owner: SubscribeNewcomerFragment,
    private val priceInfo: InappProductConfig,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val p1 = value as ProductInfo?
        when (branch) {
            0 -> {
                if (p1 == null) return
                val fragment = owner
                // A null value or a missing binding ends the call early, so an emission that
                // arrives without a view changes nothing.
                if (fragment.isBindingNull()) return
                val product = p1
                fragment.binding.tvDiscount.text = SubscribeNewcomerFragment.formatDiscount(
                    product.getFirstFloatValue(),
                    product.getPrimaryText()
                )
                fragment.binding.tvPrice.text = SubscribeNewcomerFragment.buildStrikethroughPrice(
                    product.getFirstFloatValue(),
                    priceInfo.getOriginalProductAlias().getFirstFloatValue(),
                    product.getPrimaryText()
                )
            }
            else -> {
                if (p1 == null) return
                val fragment = owner
                if (fragment.isBindingNull()) return
                val product = p1
                // Here the roles swap: the config's alias price becomes the main price, and the
                // live original price is struck through.
                fragment.binding.tvPrice.text = SubscribeNewcomerFragment.buildStrikethroughPrice(
                    priceInfo.getProductAlias().getFirstFloatValue(),
                    product.getFirstFloatValue(),
                    product.getPrimaryText()
                )
            }
        }
    }
}
