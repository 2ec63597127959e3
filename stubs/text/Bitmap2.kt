// Library name: Lottie's Keyframe (PlayerDelegate's keyframe list; isBlank = isStatic).
package text

import com.airbnb.lottie.value.Keyframe

fun Keyframe<*>.isBlank(): Boolean = isStatic
