// Stands in for Compose runtime's Recomposer internals (private) as app.db.query.DispatchFunction kind 20 reads them: the
// broadcast frame clock's new-awaiter callback takes the waiting frame continuation and checks the state under the state
// lock, failing with the close cause once the recomposer is shutting down.
package app.composition

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerCore {
    val stateLock = Any()
    val state = MutableStateFlow(Recomposer.State.Inactive)
    var closeCause: Throwable? = null
    var frameContinuation: CancellableContinuation<Unit>? = null

    /** The continuation waiting for a frame, taken once (null when none waits). */
    fun takeFrameContinuation(): CancellableContinuation<Unit>? {
        val continuation = frameContinuation
        frameContinuation = null
        return continuation
    }
}
