// Library name: Kotlin's lazy (synchronized) as LazyKt.create.
package lazyinit

object LazyKt {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
