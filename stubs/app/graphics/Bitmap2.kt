// Library name: app.graphics.Bitmap2 is Lottie's Keyframe (FloatPreference's keyframe).
package app.graphics

typealias Bitmap2 = com.airbnb.lottie.value.Keyframe<*>
