// Library name: kotlin.coroutines.intrinsics.CoroutineSingletons (internal to Kotlin), of which
// Kotlin code reads only the suspension marker; this hands on the real one.
package Gb

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
