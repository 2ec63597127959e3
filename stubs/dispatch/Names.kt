// Library names: kotlinx.coroutines dispatchers under the renamed package dispatch (Java callers
// import the real CoroutineDispatcher).
package dispatch

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher

object IoDispatcher {
    @JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
