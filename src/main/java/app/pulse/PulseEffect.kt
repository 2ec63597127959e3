package app.pulse

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The workout cards' shine sweep (kind 1), keyed on the measured width: the stripe starts one
 * stripe width (76 px) off the left edge and runs to the width, off the right edge.
 */
class PulseEffect(
    @JvmField val progress: Animatable<Float, AnimationVector1D>,
    @JvmField val width: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        progress.snapTo(-76f)
        progress.animateTo(width.floatValue)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
