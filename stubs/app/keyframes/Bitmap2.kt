/*
 * isComplete answers Lottie Keyframe's isStatic.
 */
package app.keyframes

import com.airbnb.lottie.value.Keyframe

val Keyframe<*>.isComplete: Boolean get() = isStatic
