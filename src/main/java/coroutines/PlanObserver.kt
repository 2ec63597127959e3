package coroutines

import kotlinx.coroutines.flow.StateFlow

/** A plan loader as SuspendActionLambda tag 1 drives it (no caller builds that tag; as its body reads): its load
 *  state, and refresh(force) to load the plan again while it is not ready. */
interface PlanObserver {
    val state: StateFlow<PlanCallback>

    fun refresh(force: Boolean)
}

/** The plan loader's states: loading, then ready. */
sealed interface PlanCallback {
    object Loading : PlanCallback

    object Ready : PlanCallback
}
