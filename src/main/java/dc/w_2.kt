package dc

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of app.dispatch5.DispatchingSuspendLambda kind 2: each value the observed state's flow emits goes
 * into [target], the produced state. (Nothing constructs kind 2.)
 */
class w_2(
    @JvmField val scope: Any?,
    @JvmField val state: Any?,
    @JvmField val target: MutableState<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.value = value
    }
}
