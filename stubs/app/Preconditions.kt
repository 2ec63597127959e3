// Library name: Compose's throwIllegalStateException (InlineClassHelper) as Preconditions.fail.
package app

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
