/*
 * Lottie's TrimPathContent start, end and offset animations and isHidden, under these names.
 */
package app.heart.detect

import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation

val TrimPathContent.disabled: Boolean get() = isHidden
val TrimPathContent.scaleX: BaseKeyframeAnimation<*, Float> get() = start
val TrimPathContent.scaleY: BaseKeyframeAnimation<*, Float> get() = end
val TrimPathContent.rotation: BaseKeyframeAnimation<*, Float> get() = offset

fun BaseKeyframeAnimation<*, Float>.current(): Float = value
