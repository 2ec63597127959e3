package collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that hands each value to its callback (WorkoutDoneSuspendLambda2 kind 1: the workout flow's values go
 * to the done page's onValueChange).
 */
class CallbackFlowCollector(private val callback: Function1<Any?, Unit>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback(value)
    }
}
