/*
 * Runs a suspend body that either starts an endless linear rotation of the shared Animatable or
 * resets it to zero, depending on the spinning value held at construction.
 */
package spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * CursorUtil.spinnerBox's effect (kind 0), keyed on spinning: while spinning the icon turns round and
 * round (one turn a second); otherwise it rests at 0.
 */
class RotationEffect(
    @JvmField val spinning: Boolean,
    @JvmField val rotation: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * spinning is fixed when the effect is built, so a changed value takes a new instance.
     */
    private val body: suspend CoroutineScope.() -> Unit = {
        if (spinning) {
            // Starting from 0 makes each turn begin at the same angle, whatever the last one was.
            rotation.snapTo(0f)
            // Each 1000 ms tween goes from 0 to 360 and jumps back to 0, and the call suspends
            // until its coroutine is cancelled.
            rotation.animateTo(360f, infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart))
        } else {
            rotation.snapTo(0f)
        }
    }

    /**
     * Casts the suspend lambda to a plain two-argument function of scope and continuation, then
     * calls it directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
