package app.subscribe2

import app.billing.ProductUtils
import iap.ProductInfo
import app.subscribe.config.InappProductConfig

/**
 * Branch 0 receives the offer product and refreshes both texts. Any other branch receives the
 * regular product and rebuilds only the struck-through line, taking the other price from
 * priceInfo.
 */
class PriceObserver(
    private val owner: SpecialDiscountFragment,
    private val priceInfo: InappProductConfig,
    private val branch: Int
) : (ProductInfo?) -> Unit {
    override fun invoke(p1: ProductInfo?) {
        when (branch) {
            0 -> {
                // Null products and a released binding are skipped, because binding is read right
                // after.
                if (p1 == null) return
                val fragment = owner
                if (fragment.isBindingNull()) return
                val product = p1
                fragment.binding.tvDiscount.text = SpecialDiscountFragment.formatDiscount(
                    ProductUtils.getPrice(product),
                    ProductUtils.getCurrency(product)
                )
                fragment.binding.tvPrice.text = SpecialDiscountFragment.buildStrikethroughPrice(
                    ProductUtils.getPrice(product),
                    ProductUtils.getPrice(priceInfo.getRegularProduct()),
                    ProductUtils.getCurrency(product)
                )
            }
            else -> {
                if (p1 == null) return
                val fragment = owner
                if (fragment.isBindingNull()) return
                val product = p1
                // Here the currency comes from the emitted regular product, while branch 0 takes
                // it from the offer product.
                fragment.binding.tvPrice.text = SpecialDiscountFragment.buildStrikethroughPrice(
                    ProductUtils.getPrice(priceInfo.getOfferProduct()),
                    ProductUtils.getPrice(product),
                    ProductUtils.getCurrency(product)
                )
            }
        }
    }
}
