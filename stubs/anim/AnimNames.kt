// Library names: animation-core in WorkoutComposables' compiled form: Specs.tween(duration, mask, easing) and
// Specs.spring(damping, stiffness, visibilityThreshold, mask), Easings.Linear, and
// MutableTransitionState (target.value = its targetState, as the compiled code sets it).
package anim

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring

object Specs {
    @JvmStatic fun tween(durationMillis: Int, mask: Int, easing: Easing?): FiniteAnimationSpec<Any?> =
        animation.tween<Any?>(durationMillis, mask, easing)

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): FiniteAnimationSpec<Any?> =
        androidx.compose.animation.core.spring(
            if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold,
        )
}

object Easings {
    @JvmField val Linear: Easing = LinearEasing
}

/** The target as a settable value: `target.value = true` sets targetState. */
class TransitionTarget(private val state: MutableTransitionState<Boolean>) {
    var value: Boolean
        get() = state.targetState
        set(v) { state.targetState = v }
}

val MutableTransitionState<Boolean>.target: TransitionTarget get() = TransitionTarget(this)
