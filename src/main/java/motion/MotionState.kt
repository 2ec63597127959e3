package motion

import androidx.compose.runtime.MutableState

/**
 * A snapping wheel's motion, as app.animation2.MultiActionFunction kinds 2 and 3 hand it to snap.SnapAnimationTask:
 * whether a snap animation runs, and the position that the animation moves.
 */
interface MotionState {
    val isAnimating: MutableState<Boolean>

    fun moveTo(position: Float)
}
