package pricing

import iap.ProductInfo
import java.util.Currency

/** A product's price for the discount banner row (ProfileItemDelegate type 4): its first paid price and its currency's symbol. */
object PriceUtils {
    @JvmStatic
    fun priceValue(product: ProductInfo): Float = product.sessionData.price()

    @JvmStatic
    fun priceUnit(product: ProductInfo): String {
        val code = product.sessionData.currencyCode()
        return try {
            Currency.getInstance(code).symbol
        } catch (e: IllegalArgumentException) {
            code
        }
    }
}
