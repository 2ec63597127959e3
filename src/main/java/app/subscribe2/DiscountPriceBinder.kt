package app.subscribe2

import iap.ProductInfo
import app.pricing.getFirstFloatValue
import app.pricing.getPrimaryText
import app.subscribe.config.InappProductConfig

/**
 * Kind 0 observes the discounted product and refreshes both price texts. Any other kind observes
 * the original product and refreshes only the strikethrough text, taking the discounted amount
 * from config.
 */
class DiscountPriceBinder(
    private val fragment: SubscribeDailyDiscountFragment,
    private val discountState: InappProductConfig,
    private val kind: Int
) : Function1<ProductInfo?, Unit> {
    override fun invoke(productInfo: ProductInfo?) {
        when (kind) {
            0 -> {
                // Nothing changes when the product is null or the binding is already gone.
                if (productInfo != null && !fragment.isBindingNull()) {
                    fragment.binding.tvMonthlyPrice.text = SubscribeDailyDiscountFragment.formatMonthlyPrice(
                        productInfo.getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                    fragment.binding.tvTotalPrice.text = SubscribeDailyDiscountFragment.formatStrikethroughPrice(
                        productInfo.getFirstFloatValue(),
                        discountState.getOriginalProductAlias().getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                }
            }
            else -> {
                if (productInfo != null && !fragment.isBindingNull()) {
                    fragment.binding.tvTotalPrice.text = SubscribeDailyDiscountFragment.formatStrikethroughPrice(
                        discountState.getProductAlias().getFirstFloatValue(),
                        productInfo.getFirstFloatValue(),
                        productInfo.getPrimaryText()
                    )
                }
            }
        }
    }
}
