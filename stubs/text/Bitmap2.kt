// Library name: text.Bitmap2 is Lottie's Keyframe (PlayerDelegate's keyframe list; isBlank = isStatic).
package text

typealias Bitmap2 = com.airbnb.lottie.value.Keyframe<*>

fun Bitmap2.isBlank(): Boolean = isStatic
