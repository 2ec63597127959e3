package myplan

import kotlinx.coroutines.flow.MutableStateFlow

/** A plan screen's view of the plan state: ai.plan.CoroutineTask kind 18 hands it each planstate.PlanStatus value. */
class PlanScreen {
    val planState = MutableStateFlow<Any?>(null)

    fun onPlanStateChanged(state: Any?) {
        planState.value = state
    }
}
