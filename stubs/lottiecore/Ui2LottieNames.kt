// Library names: Lottie's LottieComposition, LottieDrawable, RenderMode and AsyncUpdates under lottiecore's names
// (a composition's duration as duration()).
package lottiecore

typealias AnimationComposition = com.airbnb.lottie.LottieComposition
typealias CompositionDrawable = com.airbnb.lottie.LottieDrawable
typealias RenderingMode = com.airbnb.lottie.RenderMode
typealias UpdateMode = com.airbnb.lottie.AsyncUpdates

fun com.airbnb.lottie.LottieComposition.duration(): Float = duration
