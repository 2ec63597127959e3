// Library name: Kotlin's lazy (synchronized) as LazyKt.create.
package lazyinit

object LazyKt {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Kotlin's lazy(mode, initializer). */
    fun <T> lazy(mode: LazyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}

/** Kotlin's LazyThreadSafetyMode. */
typealias LazyMode = LazyThreadSafetyMode
