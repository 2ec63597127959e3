// Stands in for Compose foundation's internal precondition helper (throwIllegalStateException) that
// ClickableIndicationAction calls: fails with the given message.
package app.ui.checks

object Preconditions {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
