// Library name: kotlinx.coroutines' launch as compiled code calls it with its defaults mask (BuildersKt.launch$default):
// a null context or start takes the default, as the mask says.
package jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Launcher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int,
    ): Job {
        val ctx = if (defaultsMask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (defaultsMask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, how, block)
    }
}
