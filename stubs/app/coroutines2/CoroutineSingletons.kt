// Library name: kotlin.coroutines.intrinsics.CoroutineSingletons (internal to Kotlin), of which
// Kotlin code reads only the suspension marker; this hands on the real one. Java imports the real enum.
package app.coroutines2

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
