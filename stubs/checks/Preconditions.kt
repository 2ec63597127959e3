// Library names: the precondition helper that compiled Compose code calls where require() fails:
// Preconditions.illegalArgument(message) throws IllegalArgumentException.
package checks

object Preconditions {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
