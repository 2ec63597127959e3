package app.heart.detect

import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation

// Lottie's TrimPathContent: disabled = isHidden, scaleX/scaleY/rotation = its start, end and offset
// animations; current() an animation's value.
typealias KeyframePath = TrimPathContent

val KeyframePath.disabled: Boolean get() = isHidden
val KeyframePath.scaleX: BaseKeyframeAnimation<*, Float> get() = start
val KeyframePath.scaleY: BaseKeyframeAnimation<*, Float> get() = end
val KeyframePath.rotation: BaseKeyframeAnimation<*, Float> get() = offset

fun BaseKeyframeAnimation<*, Float>.current(): Float = value
