// Stand-ins for camera-core's FutureChain and ListFuture internals and its FutureCallback as app.compat.TaggedHolder
// merges them: each future keeps the CallbackToFutureAdapter completer that its resolver was handed (set once).
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

class ContinuationForPostRaw {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

class FrameRect {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

interface FutureCallback {
    fun onSuccess(result: Any?)
    fun onFailure(e: Throwable)
}
