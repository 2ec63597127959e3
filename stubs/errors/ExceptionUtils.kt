// Library names: kotlin's addSuppressed under errors.ExceptionUtils.
package errors

object ExceptionUtils {
    @JvmStatic fun addSuppressed(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
}
