// Stand-ins for Compose runtime internals that app.compose.SwitchLambda kinds 14/15 (merged runtime callbacks) touch: the
// recomposer's close (its lock, close cause and state flow, whose updateState is kotlinx's internal compare-and-set) and a
// snapshot read tracker.
package runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SchedulerStateFlow private constructor(private val flow: MutableStateFlow<Recomposer.State>) : StateFlow<Recomposer.State> by flow {
    constructor(initial: Recomposer.State) : this(MutableStateFlow(initial))

    /** Sets [update]; with an expected state, only when the flow holds it (null: always). */
    fun updateState(expected: Recomposer.State?, update: Recomposer.State): Boolean =
        if (expected == null) { flow.value = update; true } else flow.compareAndSet(expected, update)
}

class Scheduler {
    val lock = Any()
    var closeCause: Throwable? = null
    val stateFlow = SchedulerStateFlow(Recomposer.State.Inactive)

    /** The recomposer's runner job and its waiting work continuation (account.login.MultiActionFunction kind 20 closes them). */
    var runnerJob: kotlinx.coroutines.Job? = null
    var pendingWork: kotlinx.coroutines.CancellableContinuation<Unit>? = null

    /** The recomposer's close in its own names: stateLock is lock. */
    val stateLock: Any get() = lock
}

/** account.login.MultiActionFunction kind 20's name for the same recomposer state. */
typealias RecompositionScheduler = Scheduler

/** Records the values read while it observes. */
class ValueTracker {
    val recorded = ArrayList<Any?>()

    fun record(value: Any?) {
        recorded.add(value)
    }
}
