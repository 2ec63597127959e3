// Library names: Lottie under the renamed package lottie.
package lottie

typealias LottieComposition = com.airbnb.lottie.LottieComposition
typealias LottieCompositionSpec = com.airbnb.lottie.compose.LottieCompositionSpec
