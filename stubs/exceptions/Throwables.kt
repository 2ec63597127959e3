// Library name: Kotlin's Throwable.addSuppressed (kotlin.ExceptionsKt) under the object that app.core.AppUtils calls.
package exceptions

object Throwables {
    @JvmStatic
    fun addSuppressed(error: Throwable, suppressed: Throwable) = error.addSuppressed(suppressed)
}
