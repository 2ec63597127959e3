package app.animation3

import animation.AnimatedFloat

/**
 * StartupAnimations' line: [animatable] runs from 0 to 1 over 400 ms, or from 1 back to 0 when [reverse]
 * (no caller tells more).
 */
suspend fun AnimationSequence(animatable: AnimatedFloat, reverse: Boolean = false) {
    animatable.snapTo(if (reverse) 1f else 0f)
    animatable.animateTo(if (reverse) 0f else 1f, androidx.compose.animation.core.tween(400))
}
