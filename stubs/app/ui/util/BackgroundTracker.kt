// Stand-in for the library object that app.compat.TaggedHolder's kind 19 closes when its future fails.
package app.ui.util

fun interface BackgroundTracker {
    fun close()
}
