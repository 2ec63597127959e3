// Library name: app.snapshot.Bitmap2 is Lottie's Keyframe (AnalyticsBridge's empty keyframe source).
package app.snapshot

typealias Bitmap2 = com.airbnb.lottie.value.Keyframe<*>
