// Stands in for foundation's internal press-end block (Clickable's handlePressInteraction): the held press ends with a
// release (released) or a cancel, emitted to the interaction source, and the state lets it go.
package app.pressed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class ReleaseLambda(
    private val state: MutableState<Any?>,
    private val released: Boolean,
    private val source: MutableInteractionSource,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val press = state.value as? PressInteraction.Press ?: return
        source.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        state.value = null
    }
}
