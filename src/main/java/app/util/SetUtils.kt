package app.util

/** Set helpers of the question pages' multiple choices. */
object SetUtils {
    /** The set with element removed when it holds it, else added. */
    @JvmStatic fun <T> toggle(set: Set<T>, element: T): Set<T> =
        if (set.contains(element)) set - element else set + element
}
