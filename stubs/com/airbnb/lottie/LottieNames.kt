// Library names: LottieAnimationView's members as compiled code names them: f playAnimation,
// c cancelAnimation (callers import com.airbnb.lottie.f / c).
package com.airbnb.lottie

/** playAnimation(). */
fun LottieAnimationView.f() = playAnimation()

/** cancelAnimation(). */
fun LottieAnimationView.c() = cancelAnimation()
