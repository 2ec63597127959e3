// Stands in for foundation's internal press-interaction block (Clickable's handlePressInteraction, kind 5): a press at the
// given position is emitted to the interaction source and held in the state until its release.
package ui.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class PressLambda(
    private val state: MutableState<Any?>,
    private val position: Long,
    private val source: MutableInteractionSource,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val press = PressInteraction.Press(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))
        source.emit(press)
        state.value = press
    }
}
