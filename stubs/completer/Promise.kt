// Library name: concurrent-futures' CallbackToFutureAdapter.Completer (set, setException) as app.util2.TaggedWrapper
// completes a list future with it.
package completer

typealias Promise<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
