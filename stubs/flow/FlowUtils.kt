// Library name: kotlinx.coroutines' stateIn as analytics.ServiceFactory kind 28 calls it: the flow as a StateFlow with an
// initial value, collected in the given scope from the start (a LiveData through lifecycle's asFlow).
package flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object FlowUtils {
    fun <T> asState(flow: Flow<T>, initial: T, scope: CoroutineScope): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)

    fun <T> asState(data: LiveData<T>, initial: T, scope: CoroutineScope): StateFlow<T> = asState(data.asFlow(), initial, scope)
}
