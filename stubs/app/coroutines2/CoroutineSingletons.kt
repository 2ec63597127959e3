// Library name: kotlin.coroutines.intrinsics.CoroutineSingletons (internal to Kotlin), of which
// Kotlin code reads only the suspension marker; this hands on the real one. Java imports the real enum.
package app.coroutines2

import kotlin.coroutines.intrinsics.intercepted

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlin.coroutines.intrinsics' intercepted() under the file-class name compiled code calls it by. */
object CoroutineIntrinsicsKt {
    @JvmStatic fun <T> intercepted(continuation: kotlin.coroutines.Continuation<T>): kotlin.coroutines.Continuation<T> =
        continuation.intercepted()
}
