// Library names: Lottie's LottieDrawable and AsyncUpdates under the names app.animation2.MultiAnimatorUpdateListener imports.
package composition

typealias CompositionDrawable = com.airbnb.lottie.LottieDrawable
typealias UpdateMode = com.airbnb.lottie.AsyncUpdates
