// Stand-in for lottie-compose's progress lambda of LottieAnimation (kind 4: the animation state's progress).
package progress

import com.airbnb.lottie.compose.LottieAnimationState

class ProgressReader(val state: LottieAnimationState, val kind: Int) : Function0<Float> {
    override fun invoke(): Float = state.progress
}
