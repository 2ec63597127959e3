package app.keyframes

import com.airbnb.lottie.value.Keyframe

// Lottie's Keyframe; isComplete = isStatic.
typealias Bitmap2 = Keyframe<*>

val Keyframe<*>.isComplete: Boolean get() = isStatic
