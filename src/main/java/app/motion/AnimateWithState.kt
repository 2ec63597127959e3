package app.motion

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The last reveal set's scale (RevealCoroutine variant 2): drives [animatable] to full size, then sets [done] (the header's
 * expanded state, which "becomes true once the entrance animation has finished" and unlocks scrolling). The target
 * is full size with the default spring.
 */
suspend fun animateWithState(animatable: Animatable<Float, AnimationVector1D>, done: MutableState<Boolean>) {
    animatable.animateTo(1f)
    done.value = true
}
