package app.anim

import animation.AnimatedFloat
import app.animation3.AnimationSequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun StartupAnimations(
    scope: CoroutineScope,
    firstAnimation: AnimatedFloat,
    secondAnimation: AnimatedFloat,
    thirdAnimation: AnimatedFloat,
    fourthAnimation: AnimatedFloat
) {
    delay(400)
    // Starts all four sequences concurrently after 400 ms and returns without waiting. The third
    // and fourth run reversed.
    scope.launch { AnimationSequence(firstAnimation) }
    scope.launch { AnimationSequence(secondAnimation) }
    scope.launch { AnimationSequence(thirdAnimation, reverse = true) }
    scope.launch { AnimationSequence(fourthAnimation, reverse = true) }
}
