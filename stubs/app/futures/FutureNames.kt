// Library names: Guava's ListenableFuture and CallbackToFutureAdapter's Completer (complete = set).
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

fun CallbackToFutureAdapter.Completer<Any?>.complete(value: Any?): Boolean = set(value)
