/*
 * Rebinds the daily-discount prices when product info arrives for one product. Kind 0 handles the
 * discounted product: it sets the monthly price and the total, with the original product's
 * configured price struck through. Any other kind handles the original product: it strikes through
 * the live original price next to the discounted product's configured price.
 */
package app.subscribe2

import iap.ProductInfo
import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import app.subscribe.config.InappProductConfig

class DiscountPriceBinder(
    private val fragment: SubscribeDailyDiscountFragment,
    private val discountState: InappProductConfig,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A null value, or a binding that is already gone, leaves the texts unchanged; a non-null
        // value that is not a ProductInfo throws on this cast.
        val productInfo = value as ProductInfo?
        when (kind) {
            0 -> {
                if (productInfo != null && !fragment.isBindingNull()) {
                    fragment.binding.tvPriceMonthly.text = SubscribeDailyDiscountFragment.formatMonthlyPrice(
                        productInfo.getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                    fragment.binding.tvYearPrice.text = SubscribeDailyDiscountFragment.formatStrikethroughPrice(
                        productInfo.getFirstFloatValue(),
                        discountState.getOriginalProductAlias().getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                }
            }
            else -> {
                if (productInfo != null && !fragment.isBindingNull()) {
                    fragment.binding.tvYearPrice.text = SubscribeDailyDiscountFragment.formatStrikethroughPrice(
                        discountState.getProductAlias().getFirstFloatValue(),
                        productInfo.getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                }
            }
        }
    }
}
