package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A page's state flow bound to the scope it is collected in (the my-plan page's handler kind 7, the player
 * callback's kind 4, the plan detail's kind 0 receive one): [collect] (also under the name [onState]) hands
 * each state to the callback.
 */
class StateCollector(@JvmField val flow: Flow<*>, @JvmField val scope: CoroutineScope) {
    fun collect(callback: (Any?) -> Unit): Job = scope.launch { flow.collect { callback(it) } }

    fun onState(callback: (Any?) -> Unit): Job = collect(callback)
}
