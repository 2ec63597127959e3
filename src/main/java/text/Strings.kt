package text

/** The outlined string concatenation of a data class's toString with two Int fields: p1 + a + p2 + b + p3. */
object Strings {
    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix
}
