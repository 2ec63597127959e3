// Stands in for Compose animation-core's internal frame block of a seekable transition's animation back to its target
// (WorkoutSuspendLambda's last kind): each frame's value is the state's fraction.
package app.seek

import app.animation.SeekableState
import kotlinx.coroutines.CoroutineScope

class FractionUpdate(val scope: CoroutineScope, val state: SeekableState, val target: Any?) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.fraction.floatValue = value
    }
}
