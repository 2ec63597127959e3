// Library names: the precondition helper that compiled Compose code calls where require() fails:
// Preconditions.illegalArgument(message) throws IllegalArgumentException.
package checks

object Preconditions {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** illegalArgument under the name the layout weight check calls. */
    @JvmStatic fun fail(message: String): Nothing = illegalArgument(message)

    /** illegalArgument under the name the velocity check calls. */
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = illegalArgument(message)

    /** Play Services' Preconditions.checkNotNull over a nullable value (app.core.AppUtils): NullPointerException(message) for null. */
    @JvmStatic fun checkNotNull(reference: Any?, message: Any): Any = reference ?: throw NullPointerException(message.toString())
}
