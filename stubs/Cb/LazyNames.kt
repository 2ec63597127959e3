// Library names: Kotlin's lazy as compiled code names it: Lazy (getValue() its value),
// LazyKt.lazy(mode, initializer), LazyMode LazyThreadSafetyMode.
package Cb

typealias LazyMode = LazyThreadSafetyMode

/** Lazy.value under its JVM getter's name (callers import Cb.getValue). */
fun <T> Lazy<T>.getValue(): T = value

object LazyKt {
    /** lazy(mode, initializer) with the initializer as a function class (Any: compiled classes implement the Java Function0). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun lazy(mode: LazyThreadSafetyMode, initializer: Any): Lazy<Any?> =
        kotlin.lazy(mode, initializer as () -> Any?)
}
