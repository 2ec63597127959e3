package drag

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import motion.MotionState

/** A snapping wheel's motion over a position held as a MutableFloatState (MultiActionFunction kind 3). */
class DragSnapState(val position: MutableFloatState) : MotionState {
    override val isAnimating: MutableState<Boolean> = mutableStateOf(false)

    override fun moveTo(position: Float) {
        this.position.floatValue = position
    }
}
