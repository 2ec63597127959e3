// Library names: kotlinx.coroutines' context calls as the written-out Lottie run (app.animation.tasks.StateResetCoroutine)
// makes them: jobOf = the context's Job, switchContext = withContext, ensureActive = CoroutineContext.ensureActive;
// DispatcherSet.background = NonCancellable, the context a run that finishes its pass (LottieCancellationBehavior
// OnIterationFinish) keeps its frame loop in, so the loop still runs on the caller's frame clock.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive as ensureContextActive
import kotlinx.coroutines.withContext

object DispatcherSet {
    @JvmField
    val background: CoroutineContext = NonCancellable
}

fun jobOf(context: CoroutineContext): Job? = context[Job]

suspend fun <T> switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

fun ensureActive(context: CoroutineContext) = context.ensureContextActive()
