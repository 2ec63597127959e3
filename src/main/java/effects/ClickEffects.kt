package effects

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/** Press feedback for buttons, in compiled form. */
object ClickEffects {
    /**
     * The element shrinks by [amount] (0.05 = to 95 %) while a finger is down on it and comes back on release
     * (PlanComponentsKt.ActionButton). The four Ints of the compiled call (8, 10, 2, 33) are not told: unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pressed(modifier: Modifier, amount: Float, a: Int, b: Int, c: Int, d: Int): Modifier = modifier.composed {
        var down by remember { mutableStateOf(false) }
        Modifier
            .graphicsLayer {
                val scale = if (down) 1f - amount else 1f
                scaleX = scale
                scaleY = scale
            }
            .pointerInput(Unit) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    down = true
                    waitForUpOrCancellation()
                    down = false
                }
            }
    }
}
