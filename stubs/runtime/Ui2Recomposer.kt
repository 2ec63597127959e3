// Stand-ins for the Compose Recomposer's private state that app.compose.ComposeLambda kinds 9, 15, 16 (merged snapshot
// callbacks) touch: its lock, state flow, snapshot invalidations and waiting work continuation; the runtime's error helper.
package runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer {
    val lock = Any()
    val stateFlow = MutableStateFlow(androidx.compose.runtime.Recomposer.State.Inactive)
    val unchanged = LinkedHashSet<Any?>()
    var workContinuation: CancellableContinuation<Unit>? = null

    /** The waiting work continuation, taken (once) when there are invalidations to work on. */
    fun pendingContinuation(): CancellableContinuation<Unit>? {
        if (unchanged.isEmpty()) return null
        val continuation = workContinuation
        workContinuation = null
        return continuation
    }
}

object ComposeErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")
}
