package app.preference

import android.graphics.PointF
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.value.Keyframe

@Suppress("UNCHECKED_CAST")
fun CompleteSampler(kind: Int, keyframes: List<Any?>): BaseKeyframeAnimation<*, *> = PointKeyframeAnimation(keyframes as List<Keyframe<PointF>>)

@Suppress("UNCHECKED_CAST")
fun MultiSampler(keyframes: List<Any?>): BaseKeyframeAnimation<*, *> = PathKeyframeAnimation(keyframes as List<Keyframe<PointF>>)
