// Library names: Lottie for Compose as app.json.AppUtils.animateCompositionState (a copy of animateLottieCompositionAsState)
// calls it: CompositionAnimatable = LottieAnimatable (constructor call = LottieAnimatable()), and its
// animate(composition, iterations, reverseOnRepeat, speed) = LottieAnimatable.animate from the current progress.
package animation

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable

typealias CompositionAnimatable = LottieAnimatable

fun CompositionAnimatable(): LottieAnimatable = com.airbnb.lottie.compose.LottieAnimatable()

suspend fun LottieAnimatable.animate(composition: LottieComposition?, iterations: Int, reverseOnRepeat: Boolean, speed: Float) =
    animate(
        composition, iterations = iterations, reverseOnRepeat = reverseOnRepeat, speed = speed,
        initialProgress = progress, continueFromPreviousAnimate = false
    )
