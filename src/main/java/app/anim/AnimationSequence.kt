/*
 * Runs one of a fixed set of preset animations on a single float Animatable, chosen by an integer
 * index given at construction. The class is itself a suspend function of CoroutineScope, so an
 * instance can be passed directly wherever such a block is expected, and invoking it just calls
 * run. run suspends for as long as the chosen animation lasts. Most presets are one tween to a
 * target value; some add a leading delay or a second step, and a few repeat forever and end only
 * when their coroutine is cancelled. The animator is shared state: each preset starts from
 * whatever value it holds at that moment.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/**
 * Both index and animator are fixed for the object's lifetime, so repeated calls of run replay the
 * same preset on the same Animatable.
 */
class AnimationSequence(
    private val index: Int,
    private val animator: Animatable<Float, AnimationVector1D>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch-block form (animator, completion, index) that AnimatedAlphaSequence hands DelayUtils.launch: it runs the preset. */
    constructor(animator: Animatable<Float, AnimationVector1D>, completion: Any?, index: Int) : this(index, animator)

    /**
     * The scope argument is unused; the animation runs in the calling coroutine, so cancelling
     * that coroutine stops it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Returns when the selected animation finishes. For indexes 18, 19 and 22, and for any index
     * outside 0..23, it never returns normally and ends only through cancellation, which both
     * animateTo and delay honour by throwing CancellationException.
     */
    suspend fun run() {

        // Every Bezier curve below has y1 = 0 and y2 = 1, so the eased fraction stays within 0..1
        // and no step overshoots its own target; the only overshoot is the explicit 1.02 step in
        // preset 12.
        when (index) {

            // Presets 0 to 2 differ only in their curves; all three move to 1 over 400 ms.
            0 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.09f, 0.00f,
                            0.39f, 1.00f,
                        )
                    )
                )
            }

            1 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.14f, 0.00f,
                            0.41f, 1.00f
                        )
                    )
                )
            }

            // Same duration, target and curve as preset 11.
            2 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.14f, 0.00f,
                            0.38f, 1.00f
                        )
                    )
                )
            }

            // Presets 3 and 10 are identical: down to 0 over 400 ms.
            3 -> {
                animator.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.13f, 0.00f,
                            0.26f, 1.00f
                        )
                    )
                )
            }

            // Uses the same curve as preset 6, but moves to 0 where 6 moves to 1.
            4 -> {
                animator.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.23f, 0.00f,
                            0.48f, 1.00f
                        )
                    )
                )
            }

            // Presets 5, 7 and 8 are identical: 333 ms to 1 on the same curve.
            5 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.21f, 0.00f,
                            0.44f, 1.00f
                        )
                    )
                )
            }

            6 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.23f, 0.00f,
                            0.48f, 1.00f
                        )
                    )
                )
            }

            7 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.21f, 0.00f,
                            0.44f, 1.00f
                        )
                    )
                )
            }

            8 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.21f, 0.00f,
                            0.44f, 1.00f
                        )
                    )
                )
            }

            9 -> {
                // The value holds at its current level for 1600 ms before any movement, so
                // reaching 1 takes about 1600 + 167 = 1767 ms.
                delay(1600L)
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 167,
                        easing = CubicBezierEasing(
                            0.17f, 0.00f,
                            0.49f, 1.00f
                        )
                    )
                )
            }

            10 -> {
                animator.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.13f, 0.00f,
                            0.26f, 1.00f
                        )
                    )
                )
            }

            11 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.14f, 0.00f,
                            0.38f, 1.00f
                        )
                    )
                )
            }

            // Two-step settle: rises past 1 to 1.02 in 333 ms, holds for 33 ms, then eases back to
            // 1 in 167 ms, about 533 ms in all.
            12 -> {
                animator.animateTo(
                    targetValue = 1.02f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.13f, 0.00f,
                            0.31f, 1.00f
                        )
                    )
                )
                // The pause separates the two steps; removing it makes the return to 1 begin the
                // moment the peak is reached.
                delay(33L)
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 167,
                        easing = CubicBezierEasing(
                            0.13f, 0.00f,
                            0.31f, 1.00f
                        )
                    )
                )

            }

            13 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 333,
                        easing = CubicBezierEasing(
                            0.15f, 0.00f,
                            0.37f, 1.00f
                        )
                    )
                )
            }

            // The target 1080 is three times the 360 used by preset 19 and the else branch; it is
            // reached in 667 ms on a near-symmetric curve.
            14 -> {
                animator.animateTo(
                    targetValue = 1080f,
                    animationSpec = tween(
                        durationMillis = 667,
                        easing = CubicBezierEasing(
                            0.33f, 0.00f,
                            0.67f, 1.00f
                        )
                    )
                )
            }

            15 -> {
                animator.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.14f, 0.00f,
                            0.29f, 1.00f
                        )
                    )
                )
            }

            // Moves to 0.26 in 400 ms, waits 200 ms, then eases down to 0.24 in 200 ms; about 800
            // ms total, ending 0.02 below the first stop.
            16 -> {
                animator.animateTo(
                    targetValue = 0.26f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.09f, 0.00f,
                            0.29f, 1.00f
                        )
                    )
                )

                delay(200L)

                animator.animateTo(
                    targetValue = 0.24f,
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = CubicBezierEasing(
                            0.33f, 0.00f,
                            0.67f, 1.00f
                        )
                    ),
                )

            }

            17 -> {
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CubicBezierEasing(
                            0.06f, 0.00f,
                            0.18f, 1.00f
                        )
                    ),
                )
            }

            // Repeats forever, so this call does not return until cancelled
            18 -> {
                // With RepeatMode.Reverse each cycle runs from the starting value to 18 in 500 ms
                // and back in 500 ms, so a full swing takes 1000 ms. The starting value is
                // whatever the animator held on entry.
                animator.animateTo(
                    targetValue = 18f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 500,
                            easing = LinearEasing
                        ),
                        repeatMode = RepeatMode.Reverse
                    ),
                )
            }

            19 -> {
                // Snapping to 0 first makes every Restart loop run from exactly 0 to 360; without
                // it, each loop would restart from whatever value the animator held when this
                // preset began.
                animator.snapTo(0f)
                animator.animateTo(
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 500,
                            easing = LinearEasing
                        ),
                        repeatMode = RepeatMode.Restart
                    ),
                )
            }

            20 -> {
                // Presets 20 and 21 are identical: hold for 1000 ms, then 300 ms to 1 on tween's
                // default easing, about 1300 ms in total.
                delay(1000L)
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 300
                    ),
                )
            }

            21 -> {
                delay(1000L)
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 300
                    ),
                )
            }

            22 -> {
                // Pulses between the value held on entry and 1.05, 500 ms each way on default
                // easing; like presets 18 and 19, it never completes on its own.
                animator.animateTo(
                    targetValue = 1.05f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 500
                        ),
                        repeatMode = RepeatMode.Reverse
                    ),
                )
            }

            23 -> {
                // Uses the same symmetric curve as preset 14, but takes 500 ms to reach 1.
                animator.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = CubicBezierEasing(
                            0.33f, 0.00f,
                            0.67f, 1.00f
                        )
                    ),
                )
            }

            else -> {
                // Catches every index outside 0..23, including negative ones. Unlike preset 19 it
                // does not snap first, so each 1000 ms loop restarts from the value held on entry
                // rather than from 0.
                animator.animateTo(
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 1000
                        ),
                        repeatMode = RepeatMode.Restart
                    ),
                )
            }

        }

    }
}
