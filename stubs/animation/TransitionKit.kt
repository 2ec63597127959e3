// Library names: Compose animation's updateTransition and Transition.animateFloat as compiled code inlines them
// (animation.TransitionKit): updateTransition(target, label, composer, changed, defaults) gives the transition as a
// TransitionHandle (currentState.current(), targetState, segment, seeking() = isSeeking), animate(...) is the
// library's createTransitionAnimation (the body of animateFloat) for a start and an end value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import M0.callComposable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object TransitionKit {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun updateTransition(targetState: Int, label: String?, composer: Composer, changed: Int, defaults: Int): TransitionHandle =
        TransitionHandle(composer.callComposable { androidx.compose.animation.core.updateTransition(targetState, label) })

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animate(
        transition: TransitionHandle, initialValue: Float, targetValue: Float, animationSpec: FiniteAnimationSpec<Float>,
        typeConverter: TwoWayConverter<Float, AnimationVector1D>, composer: Composer, changed: Int,
    ): State<Float> = composer.callComposable {
        transition.transition.createTransitionAnimation(initialValue, targetValue, animationSpec, typeConverter, "FloatAnimation")
    }
}

/** A transition of Int states; equal when it holds the same transition, so composer.changed sees no change. */
class TransitionHandle(val transition: Transition<Int>) {
    val currentState: CurrentStateReader get() = CurrentStateReader(transition)
    val targetState: Int get() = transition.targetState
    val segment: Transition.Segment<Int> get() = transition.segment
    fun seeking(): Boolean = transition.isSeeking

    override fun equals(other: Any?): Boolean = other is TransitionHandle && other.transition === transition
    override fun hashCode(): Int = System.identityHashCode(transition)
}

/** Reads the transition's current state when asked (current()). */
class CurrentStateReader(private val transition: Transition<Int>) {
    fun current(): Int = transition.currentState
}
