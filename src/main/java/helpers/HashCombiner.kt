package helpers

/**
 * Shared helpers (written by data for SharedPrefs's change listener; other parts add their members
 * here).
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
}
