// Library names: Lottie under the renamed package lottie.core.
package lottie.core

typealias LottieComposition = com.airbnb.lottie.LottieComposition
typealias LottieTask = com.airbnb.lottie.LottieTask<LottieComposition>
