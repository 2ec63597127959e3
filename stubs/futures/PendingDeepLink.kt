// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer as a Deferred's completion hands it on
// (app.dispatch.DispatchFunction kind 0): its tag, future (a SafeFuture over its delegate) and cancellation future;
// complete / completeExceptionally settle the delegate once.
package futures

import java.util.concurrent.CompletableFuture

class PendingDeepLink(@JvmField var future: SafeFuture?, @JvmField var tag: Any?) {
    @JvmField var attemptedSetting = false
    @JvmField var cancellationFuture: CompletableFuture<Void?>? = CompletableFuture()

    fun complete(value: Any?): Boolean {
        attemptedSetting = true
        return future?.delegate?.complete(value) == true
    }

    fun completeExceptionally(cause: Throwable): Boolean {
        attemptedSetting = true
        return future?.delegate?.completeExceptionally(cause) == true
    }

    class SafeFuture(@JvmField val delegate: CompletableFuture<Any?>)
}
