// Stand-ins for Compose animation-core's internal seekable-transition machinery (SeekableTransitionState's seeking and
// its transition's duration) that WorkoutSuspendLambda's last kind runs: a state seeks from its current target to a new
// one under its mutex, or runs its fraction back to 0 over its share of the transition's duration.
package app.animation

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

/** A transition between states: the state it heads for and how long it runs. */
class TransitionModel(initialTarget: Any?) {
    val targetState: MutableState<Any?> = mutableStateOf(initialTarget)
    val totalDurationNanos = mutableLongStateOf(0L)
}

/** A state moved by seeking: its target, how far (0 to 1) the seek stands, its transition and the mutex seeks run under. */
class SeekableState(initialTarget: Any?, val transition: TransitionModel? = null) {
    val currentTarget: MutableState<Any?> = mutableStateOf(initialTarget)
    val fraction: MutableFloatState = mutableFloatStateOf(0f)
    val mutex = SeekMutex()
}

/** Runs one seek at a time: a new one cancels the one running (MutatorMutex, which does that work). */
class SeekMutex {
    private val mutex = MutatorMutex()

    suspend fun mutate(block: suspend () -> Any?): Any? = mutex.mutate { block() }
}

/** Seeks [state] to [target]: the state and its transition head for it, from the start (fraction 0). */
class SeekLambda(val transition: TransitionModel, val state: SeekableState, val target: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        state.currentTarget.value = target
        transition.targetState.value = target
        state.fraction.floatValue = 0f
        return Unit
    }
}
