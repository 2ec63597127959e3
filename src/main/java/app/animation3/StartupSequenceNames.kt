package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * StartupAnimations' line: [animatable] runs from 0 to 1 over 400 ms, or from 1 back to 0 when [reverse]
 * (no caller tells more).
 */
suspend fun AnimationSequence(animatable: Animatable<Float, AnimationVector1D>, reverse: Boolean = false) {
    animatable.snapTo(if (reverse) 1f else 0f)
    animatable.animateTo(if (reverse) 0f else 1f, androidx.compose.animation.core.tween(400))
}
