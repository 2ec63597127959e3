// Library names: Kotlin's Lazy and lazy() under the names that delegates' importers use.
package delegates

typealias LazyValue<T> = Lazy<T>

object Lazies {
    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
