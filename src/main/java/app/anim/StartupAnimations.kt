/*
 * Waits 400 ms, then starts four animation sequences at once in the given scope, with reverse set
 * on the third and fourth. It returns right after launching them and does not wait for any of them
 * to finish.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import app.animation3.AnimationSequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.core.AnimationVector1D

suspend fun StartupAnimations(
    scope: CoroutineScope,
    firstAnimation: Animatable<Float, AnimationVector1D>,
    secondAnimation: Animatable<Float, AnimationVector1D>,
    thirdAnimation: Animatable<Float, AnimationVector1D>,
    fourthAnimation: Animatable<Float, AnimationVector1D>
) {
    delay(400)
    scope.launch { AnimationSequence(firstAnimation) }
    scope.launch { AnimationSequence(secondAnimation) }
    scope.launch { AnimationSequence(thirdAnimation, reverse = true) }
    scope.launch { AnimationSequence(fourthAnimation, reverse = true) }
}
