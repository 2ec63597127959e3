package planstate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The plan's current state, which a plan screen follows (ai.plan.CoroutineTask kind 18). */
object PlanStatus {
    val state = MutableStateFlow<Any?>(null)
}

/** The plan's events, which the future-plan page follows (ai.plan.CoroutineTask kind 19). */
object PlanEvents {
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
