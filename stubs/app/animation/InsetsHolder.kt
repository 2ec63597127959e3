// Stands in for Compose runtime's Recomposer internals as the window recomposer's lifecycle observer (app.ime.ObserverAdapter's
// else-kind) reaches them: its state lock, the paused-frame-clock flag, the frame awaiter held while paused, and cancel.
package app.animation

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation

class InsetsHolder(@JvmField val recomposer: Recomposer) {
    @JvmField
    val lock = Any()

    @JvmField
    var isPaused = false

    /** The frame request that waits while the clock is paused. */
    @JvmField
    var awaiter: CancellableContinuation<Unit>? = null

    /** Hands out the waiting frame request (under [lock]) and forgets it. */
    fun takeAwaiterLocked(): CancellableContinuation<Unit>? {
        val taken = awaiter
        awaiter = null
        return taken
    }

    fun cancel() = recomposer.cancel()
}
