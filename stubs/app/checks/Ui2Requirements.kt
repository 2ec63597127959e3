// Library name: the layout modifiers' argument check (Compose's throwIllegalArgumentException) as app.checks.Requirements.fail.
package app.checks

object Requirements {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
