// Library name: Firebase components' Preconditions.checkNotNull (throws on null, else answers the value).
package app.inject

object Preconditions {
    @JvmStatic fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException()
}
