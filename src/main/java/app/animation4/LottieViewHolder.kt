/*
 * Holds one Lottie animation view for the code that displays it.
 */
package app.animation4

import com.airbnb.lottie.LottieAnimationView

class LottieViewHolder(val lottieView: LottieAnimationView)
