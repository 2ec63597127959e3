// Library names: Compose animation-core in compiled form: d_2.p(duration, defaults mask, easing) a Float
// tween (as animation.tween in compiled form), x_2.d the linear easing, and Animatable.d(target, spec,
// continuation, mask) its animateTo started with a caller's continuation.
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    @JvmStatic fun p(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<Float> = tween(durationMillis, defaults, easing)
}

object x_2 {
    @JvmField val d: Easing = LinearEasing
}

@Suppress("UNUSED_PARAMETER")
fun Animatable<Float, *>.d(targetValue: Float, spec: AnimationSpec<Float>, continuation: Continuation<Any?>, mask: Int): Any? =
    suspend { animateTo(targetValue, spec) }.startCoroutineUninterceptedOrReturn(continuation)
