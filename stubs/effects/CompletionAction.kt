// Stand-in for a Compose runtime internal lambda: kind 15 is the Recomposer's runner-job completion handler (its close
// finishes once the cancelled job completes: the close cause, with a non-cancellation job failure suppressed into it,
// and the state ShutDown, under the recomposer's lock), as account.login.MultiActionFunction kind 20 registers it.
package effects

import androidx.compose.runtime.Recomposer
import java.util.concurrent.CancellationException
import runtime.Scheduler

class CompletionAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(jobCause: Throwable?) {
        when (kind) {
            15 -> {
                val scheduler = target as Scheduler
                synchronized(scheduler.lock) {
                    scheduler.closeCause = cause?.also {
                        if (jobCause != null && jobCause !is CancellationException) it.addSuppressed(jobCause)
                    }
                    scheduler.runnerJob = null
                    scheduler.stateFlow.updateState(null, Recomposer.State.ShutDown)
                }
            }
            else -> throw IllegalStateException("CompletionAction kind $kind")
        }
    }
}
