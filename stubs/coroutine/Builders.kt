// Library names: kotlinx.coroutines builders under the package coroutine (scopeOf CoroutineScope(context),
// newJob SupervisorJob(), launch CoroutineScope.launch).
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as launchJob

fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

fun newJob(): Job = SupervisorJob()

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job =
    launchJob(block = block)
