// Library name: Kotlin's lazy { } under the name that PrefsStore imports.
package app.deferred

object LazyValues {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
