// Library name: Kotlin's Lazy and lazy { } under the names that IssueRenewInfoStore imports.
package util

object Lazies {
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)
}
