package snap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import motion.MotionState

/** A snapping wheel's motion over a position held as a MutableState (MultiActionFunction kind 2). */
class SnapState(val position: MutableState<Float>) : MotionState {
    override val isAnimating: MutableState<Boolean> = mutableStateOf(false)

    override fun moveTo(position: Float) {
        this.position.value = position
    }
}
