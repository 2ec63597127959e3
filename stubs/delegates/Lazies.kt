// Library names: Kotlin's Lazy and lazy() under the names that delegates' importers use.
package delegates

typealias LazyValue<T> = Lazy<T>

object Lazies {
    @JvmStatic fun <T> lazy(initializer: () -> T): kotlin.Lazy<T> = kotlin.lazy(initializer)
}

/** Kotlin's Lazy under the name delegates.Lazy. */
typealias Lazy<T> = kotlin.Lazy<T>

/** Kotlin's lazy(initializer) under the name lazyValue. */
fun <T> lazyValue(initializer: () -> T): kotlin.Lazy<T> = kotlin.lazy(initializer)
