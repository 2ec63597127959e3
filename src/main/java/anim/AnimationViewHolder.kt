package anim

import com.airbnb.lottie.LottieAnimationView

/** Holds the Lottie view that an AndroidView made, for its update block (MultiActionFunction kind 4). */
class AnimationViewHolder {
    lateinit var animationView: LottieAnimationView
}
