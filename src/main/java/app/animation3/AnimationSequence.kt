/*
 * Runs one fixed animation, or a short chain of them, on an Animatable supplied by the caller,
 * with the stateIndex given at construction choosing which one. The class keeps no state beyond
 * these two constructor values. play() is a suspend function and returns only after the chosen
 * animation ends, so it has to be called from a coroutine. Indices 0 to 28 each have their own
 * branch, and any other value uses the else branch. The branch for index 19 also resets two login
 * flags once its animation has finished.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import animation.Interpolators
import animation.TweenSpec
import animation.spring
import animation.tween
import app.deeplink.AutoLoginManager
import app.deeplink.OneLinkAutoLogin
import androidx.compose.animation.core.CubicBezierEasing

/**
 * Each instance is tied to one index and one animatable. The animatable is created outside this
 * class, so whatever value it holds at the time, possibly left over from an earlier play, is where
 * every animation below starts.
 */
class AnimationSequence(
    private val stateIndex: Int,
    private val animatable: Animatable<Float, AnimationVector1D>
) {

    /**
     * Each animateTo suspends until its own animation settles, so the steps inside one branch run
     * strictly one after another. If another animateTo is started on the same animatable while one
     * is running, the running call is interrupted and throws CancellationException, which also
     * stops the later steps in that branch.
     */
    suspend fun play() {
        when (stateIndex) {
            // This branch has two steps: the value first climbs to 4.0f and then comes back to
            // 0.0f over 160 ms, so it finishes at 0f.
            0 -> {
                animatable.animateTo(
                    targetValue = 4.0f,
                    animationSpec = TweenSpec(durationMs = 360, delayMs = 1000, easing = Interpolators.standard)
                )
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = tween(durationMillis = 160, easing = Interpolators.standard)
                )
            }

            // Some branches have identical targets and specs: 1 and 2, 3 and 4, 7 and 8, 14 and
            // 16, and 11, 12, 13 and 15. Changing one of them leaves its twins as they are.
            1 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 240, delayMs = 500, easing = Interpolators.standard)
                )
            }

            2 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 240, delayMs = 500, easing = Interpolators.standard)
                )
            }

            3 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 240, delayMs = 500, easing = Interpolators.standard)
                )
            }

            4 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 240, delayMs = 500, easing = Interpolators.standard)
                )
            }

            5 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 360, delayMs = 1000, easing = Interpolators.standard)
                )
            }

            // The value overshoots to 1.05f and then settles back to 1.0f in a second 160 ms step,
            // so it ends where case 5 does.
            6 -> {
                animatable.animateTo(
                    targetValue = 1.05f,
                    animationSpec = TweenSpec(durationMs = 360, delayMs = 1000, easing = Interpolators.standard)
                )
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 160, easing = Interpolators.standard)
                )
            }

            7 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 360, delayMs = 1000, easing = Interpolators.standard)
                )
            }

            8 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 360, delayMs = 1000, easing = Interpolators.standard)
                )
            }

            // The first control point has a y of -0.71f, which makes the eased progress go
            // negative early in the 1000 ms run. The value therefore moves briefly away from 1.0f
            // before it turns and reaches it.
            9 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 1000, easing = CubicBezierEasing(0.22f, -0.71f, 0.36f, 0.1f))
                )
            }

            10 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 1000, delayMs = 300, easing = Interpolators.linear)
                )
            }

            11 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 420, easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f))
                )
            }

            12 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 420, easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f))
                )
            }

            13 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 420, easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f))
                )
            }

            14 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = tween(durationMillis = 420, easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f))
                )
            }

            15 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 420, easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f))
                )
            }

            16 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = tween(durationMillis = 420, easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f))
                )
            }

            17 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 200, delayMs = 1700, easing = Interpolators.linear)
                )
            }

            18 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 530, delayMs = 1700, easing = CubicBezierEasing(0.61f, 0.33f, 0.24f, 0.87f))
                )
            }

            19 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 180, delayMs = 2200, easing = Interpolators.linear)
                )
                // These lines run only when the animateTo above completes. If that animation is
                // interrupted, the CancellationException skips both assignments and the two flags
                // keep their current values. Both flags belong to objects outside this class, so
                // this branch changes shared login state as well as the animation.
                AutoLoginManager.loginInProgress = false
                OneLinkAutoLogin.skipAutoLogin = false
            }

            // This branch is a blink: the value goes up to 1.0f over 80 ms, then a separate step
            // takes it back to 0.0f, so it ends at 0f.
            20 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = TweenSpec(durationMs = 80, delayMs = 350, easing = Interpolators.linear)
                )
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 180, delayMs = 1000, easing = Interpolators.linear)
                )
            }

            21 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = TweenSpec(durationMs = 430, delayMs = 350, easing = CubicBezierEasing(0.61f, 0.33f, 0.24f, 0.87f))
                )
            }

            22 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = tween(durationMillis = 400, easing = CubicBezierEasing(0.14f, 0f, 0.29f, 1f))
                )
            }

            23 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 400, easing = CubicBezierEasing(0.06f, 0f, 0.18f, 1f))
                )
            }

            // This is the only spring in the class, so it has no fixed duration. With a
            // dampingRatio of 0.5f, which is below 1, the value swings past 1.0f and back before
            // it comes to rest.
            24 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f)
                )
            }

            25 -> {
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 400, easing = CubicBezierEasing(0.06f, 0f, 0.18f, 1f))
                )
            }

            // The target works out to 1080f, since the factor 1.0f leaves 1080 unchanged. That is
            // far outside the 0 to 1 range used by every other branch, so whatever reads this
            // animatable in case 26 is working in a different unit.
            26 -> {
                animatable.animateTo(
                    targetValue = (1080 * 1.0f).toFloat(),
                    animationSpec = tween(durationMillis = 667, easing = CubicBezierEasing(0.14f, 0f, 0.29f, 1f))
                )
            }

            27 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.14f, 0f, 0.29f, 1f))
                )
            }

            28 -> {
                animatable.animateTo(
                    targetValue = 0.0f,
                    animationSpec = tween(durationMillis = 400, easing = CubicBezierEasing(0.13f, 0f, 0.26f, 1f))
                )
            }

            else -> {
                // Every index that has no branch of its own lands here and animates to 1.0f. That
                // includes negative values and anything above 28.
                animatable.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(durationMillis = 400, easing = CubicBezierEasing(0.14f, 0f, 0.38f, 1f))
                )
            }
        }
    }
}
