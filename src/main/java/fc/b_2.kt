package fc

import app.coroutine.context.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** Dispatcher helpers (app.coroutine.context.CoroutineDispatcher): h dispatches a block, a checks a parallelism limit. */
object b_2 {
    @JvmStatic
    fun h(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    @JvmStatic
    fun a(parallelism: Int) = require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}
