// Library names: concurrent-futures' CallbackToFutureAdapter.Completer and its Resolver (ListenerProvider:
// setResult = attachCompleter, answers the future's tag) as app.compat.TaggedHolder implements it.
package adapter

import androidx.concurrent.futures.CallbackToFutureAdapter

interface ListenerProvider {
    fun setResult(result: CallbackToFutureAdapter.Completer<Any?>?): Any
}
