// Library name: Compose's Modifier.alpha (androidx.compose.ui.draw) under the short name Fd.e_2.f(modifier, alpha).
package Fd

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.gestures.animateScrollBy

object e_2 {
    @JvmStatic fun f(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** ScrollState.animateScrollBy(delta), called with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun I(state: androidx.compose.foundation.ScrollState, delta: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val scroll: suspend () -> Any? = { state.animateScrollBy(delta.toFloat()) }
        return (scroll as Function1<kotlin.coroutines.Continuation<*>, Any?>).invoke(continuation)
    }
}
