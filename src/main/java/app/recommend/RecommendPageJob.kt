/*
 * Runs a timed, staged entrance for a recommendation page inside the caller's coroutine scope.
 * After logging a view event and starting a pending workout path upload, it moves five cards
 * together, flips onFirstStage, starts six animationSequence runs and flips onFinished. Each
 * animation runs as a child coroutine, so the fixed delays set the pacing, not the animations
 * finishing: onFinished is signalled 2140 ms (720 + 700 + 720) after the first launches.
 */
package app.recommend

import androidx.compose.animation.core.CubicBezierEasing
import app.animation.tween
import app.animation3.animationSequence
import app.bridelix.animation.FourMinAlertManager
import app.guide4.AppLogger
import coil.request.play
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableIntState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun CoroutineScope.runRecommendPage(
    recommendCard1: Animatable<Float, AnimationVector1D>,
    recommendCard2: Animatable<Float, AnimationVector1D>,
    recommendCard3: Animatable<Float, AnimationVector1D>,
    recommendCard4: Animatable<Float, AnimationVector1D>,
    recommendCard5: Animatable<Float, AnimationVector1D>,
    onFirstStage: MutableIntState,
    recommendCard6: Animatable<Float, AnimationVector1D>,
    recommendCard7: Animatable<Float, AnimationVector1D>,
    recommendCard8: Animatable<Float, AnimationVector1D>,
    recommendCard9: Animatable<Float, AnimationVector1D>,
    recommendCard10: Animatable<Float, AnimationVector1D>,
    recommendCard11: Animatable<Float, AnimationVector1D>,
    onFinished: MutableIntState
) {
    AppLogger.logEvent("ws_4min_recommend_page_viewed", null)
    FourMinAlertManager.uploadPendingWorkoutPath()

    // All five card animations reuse this one spec, so they share the same duration and easing.
    val spec = tween<Float>(
        durationMillis = 460,
        easing = CubicBezierEasing(0.14f, 0.0f, 0.38f, 1.0f)
    )

    // launch returns at once, so the five cards move concurrently and the delay below starts
    // counting alongside them.
    launch { recommendCard1.animateTo(1.0f, spec) }
    launch { recommendCard2.animateTo(0.0f, spec) }
    launch { recommendCard3.animateTo(1.0f, spec) }
    launch { recommendCard4.animateTo(1.0f, spec) }
    launch { recommendCard5.animateTo(0.0f, spec) }

    delay(720)
    onFirstStage.play(1)
    delay(700)

    // All six sequences start together, 1420 ms after the first cards began, each with its own
    // integer argument.
    launch { animationSequence(recommendCard6, 13) }
    launch { animationSequence(recommendCard7, 14) }
    launch { animationSequence(recommendCard8, 15) }
    launch { animationSequence(recommendCard9, 16) }
    launch { animationSequence(recommendCard10, 11) }
    launch { animationSequence(recommendCard11, 12) }

    delay(720)
    onFinished.play(1)
}
