// Library names: Lottie for Compose: composition.AnimationComposition = LottieComposition.
package composition

typealias AnimationComposition = com.airbnb.lottie.LottieComposition
