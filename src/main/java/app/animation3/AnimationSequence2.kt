package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import animation.Interpolators
import animation.tween
import app.coroutine.context.DelayUtils
import app.ui.workout2.WorkoutComposables
import androidx.compose.animation.core.CubicBezierEasing

/**
 * Plays one of three animations on [animatable] and calls [onFinished] at a fixed point in it.
 *
 * @param kind         Which animation to play (0, 1, or any other value).
 * @param animatable   The animated value that drives the visual effect.
 * @param onFinished   Called when the animation reaches its notification point.
 */
suspend fun runAnimationSequence(kind: Int, animatable: Animatable<Float, AnimationVector1D>, onFinished: () -> Unit) {
    // Kinds 0 and 1 notify only after reaching 1f, but the default kind notifies before its last
    // animation, so onFinished does not mean the value has settled.
    when (kind) {
        0 -> {
            // Animate to 1 over 3.4 s, then notify
            animatable.animateTo(1f, animation.tween(durationMillis = 3400, easing = Interpolators.linear))
            onFinished()
        }
        1 -> {
            // Animate to 1 over 1 s, wait another second, then notify
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = animation.tween(1000, easing = CubicBezierEasing(0.22f, 1f, 0.36f, 0.1f))
            )
            DelayUtils.delay(1000L)
            onFinished()
        }
        else -> {
            // Dip to 0.97, notify, then return to 1.0
            WorkoutComposables.startedAtMillis = System.currentTimeMillis()
            // Stamped before the dip starts, so it marks the start of the press effect, not the
            // notification.
            animatable.animateTo(
                targetValue = 0.97f,
                animationSpec = animation.tween(durationMillis = 100)
            )
            // Notifies at the bottom of the dip, about 100 ms in; the value is back at 1.0 about
            // 100 ms later.
            onFinished()
            animatable.animateTo(
                targetValue = 1.0f,
                animationSpec = animation.tween(durationMillis = 100)
            )
        }
    }
}
