// Library names: Guava's ListenableFuture and CallbackToFutureAdapter's Completer (complete = set).
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

typealias ResultFuture = ListenableFuture<Any?>
typealias ResultCompleter = CallbackToFutureAdapter.Completer<Any?>

fun CallbackToFutureAdapter.Completer<Any?>.complete(value: Any?): Boolean = set(value)
