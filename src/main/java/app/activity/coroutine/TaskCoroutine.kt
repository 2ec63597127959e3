package app.activity.coroutine

import kotlinx.coroutines.CoroutineScope
import coil.request.MutableState

// Collects the source's interactions into a list and reports them to the state; never completes.
internal fun taskCoroutine(
    control: InteractionSource,
    state: MutableState<Any?>,
    id: Int,
): suspend CoroutineScope.() -> Unit = {
    val list = ArrayList<Any?>()
    control.interactions.collect(InteractionCollector(list, state, id))
}
