package M0

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * AppHelpers.observeValue's effect (kind 4), keyed on the observed value: the first run (the value as
 * first composed) only marks the state; each later value runs the block. Kind 1 (app.ui.workout.WorkoutGroupContent's
 * effect, keyed on the action view model) runs the loading block once and puts its result in the state.
 */
class ObserveValueEffect(
    val block: Function2<*, *, *>,
    val state: MutableState<Any?>,
    completion: Continuation<*>?,
    val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val body: suspend CoroutineScope.() -> Unit = {
        if (kind == 1) {
            // WorkoutGroupContent's load effect: the state takes what the block loads.
            state.value = (block as suspend CoroutineScope.() -> Any?).invoke(this)
        } else if (state.value == true) {
            (block as suspend CoroutineScope.() -> Unit).invoke(this)
        } else {
            state.value = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
