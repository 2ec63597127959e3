package app.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Prices as the paywalls show them: the amount in the store's currency, in the user's locale. */
object PriceFormatter {
    /**
     * Formats [price] in the currency [currencyCode] (ISO 4217, such as USD) with that currency's
     * digits; an unknown code is put before the amount with two decimals, and without a code the
     * amount stands alone with two decimals.
     */
    @JvmStatic
    fun format(price: Float, currencyCode: String?): String {
        // The float's shortest decimal form, so that 4.99f is formatted as 4.99, not 4.989999.
        val amount = BigDecimal(price.toString())
        if (currencyCode == null) return String.format(Locale.getDefault(), "%.2f", amount)
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            return "$currencyCode ${String.format(Locale.getDefault(), "%.2f", amount)}"
        }
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = currency
        format.minimumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        format.maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        return format.format(amount)
    }
}
