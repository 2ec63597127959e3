// Stand-ins for concurrent-futures' CallbackToFutureAdapter internals (its Completer's constructor and fields and its
// SafeFuture are package-private) as WorkoutComposables.getFuture, a copy of the adapter's getFuture, uses them:
// Resolver.attachCompleter(completer) starts the work and answers a tag or null; Completer holds the tag, its future
// and a cancellation future; SafeFuture is the future handed out, completed through its delegate.
// ResolvableFuture() is concurrent-futures' public ResolvableFuture.create().
package futures

import java.util.concurrent.Future

fun ResolvableFuture(): androidx.concurrent.futures.ResolvableFuture<Any?> = androidx.concurrent.futures.ResolvableFuture.create()

fun interface Resolver {
    fun attachCompleter(completer: Completer): Any?
}

class Completer {
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture? = null
    @JvmField var cancellationFuture: androidx.concurrent.futures.ResolvableFuture<Any?>? = null
}

class SafeFuture(
    val completer: Completer,
    val delegate: androidx.concurrent.futures.ResolvableFuture<Any?> = androidx.concurrent.futures.ResolvableFuture.create(),
) : Future<Any?> by delegate
