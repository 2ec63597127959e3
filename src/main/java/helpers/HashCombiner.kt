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
}
