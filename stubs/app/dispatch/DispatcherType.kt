// Stands in for kotlinx-coroutines-android's internal HandlerContext (a dispatcher over an Android Handler), as
// app.database.dao.MultiCaseLambda kind 9 cancels a delayed resume through its handler.
package app.dispatch

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class DispatcherType(@JvmField val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
