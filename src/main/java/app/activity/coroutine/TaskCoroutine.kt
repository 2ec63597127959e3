package app.activity.coroutine

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource

// Collects the source's interactions into a list and reports them to the state; never completes.
internal fun taskCoroutine(
    control: MutableInteractionSource,
    state: MutableState<Any?>,
    id: Int,
): suspend CoroutineScope.() -> Unit = {
    val list = ArrayList<Any?>()
    control.interactions.collect(InteractionCollector(list, state, id))
}
