package helpers

/**
 * Shared helpers of several callers (SharedPrefs's change listener among them).
 */
object HashCombiner {
    /** The error for an element that a collection was not expected to hold: the iterator's next one. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): RuntimeException =
        IllegalStateException("Unexpected element: " + iterator.next())

    /** A data class's text of two int fields: prefix, first, middle, second, suffix. */
    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix

    /** A price as the app shows it: the currency symbol, then the amount with two decimals (AppHelpers.formatPrice's rule). */
    @JvmStatic
    fun formatPrice(price: Float, unit: String): String = unit + String.format(java.util.Locale.US, "%.2f", price)

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** The end of a data class's text: the last field's value and the closing suffix appended to [builder]. */
    @JvmStatic
    fun append(value: Int, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
