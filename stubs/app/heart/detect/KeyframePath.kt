package app.heart.detect

import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation

// Lottie's TrimPathContent: disabled = isHidden, scaleX/scaleY/rotation = its start, end and offset
// animations; current() an animation's value.
typealias KeyframePath = TrimPathContent

val TrimPathContent.disabled: Boolean get() = isHidden
val TrimPathContent.scaleX: BaseKeyframeAnimation<*, Float> get() = start
val TrimPathContent.scaleY: BaseKeyframeAnimation<*, Float> get() = end
val TrimPathContent.rotation: BaseKeyframeAnimation<*, Float> get() = offset

fun BaseKeyframeAnimation<*, Float>.current(): Float = value
