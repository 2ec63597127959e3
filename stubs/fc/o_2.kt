// Stand-in for kotlinx-coroutines' internal MainDispatcherLoader, whose dispatcher (a) compiled code reads for
// Dispatchers.Main (app.dispatch5.DispatchingSuspendLambda kind 16's withContext).
package fc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object o_2 {
    @JvmField val a: MainCoroutineDispatcher = Dispatchers.Main
}
