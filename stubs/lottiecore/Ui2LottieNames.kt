// Library names: Lottie's LottieComposition, LottieDrawable, RenderMode and AsyncUpdates under lottiecore's names
// (a composition's duration as duration()).
package lottiecore

fun com.airbnb.lottie.LottieComposition.duration(): Float = duration
