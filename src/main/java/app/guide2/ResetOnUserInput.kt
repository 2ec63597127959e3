package app.guide2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Takes over the drag with user-input priority, then ends the gesture with zero velocity.
 */
class ResetOnUserInput(
    val draggableState: DraggableState,
    val gestureEndAction: State<(Float) -> Unit>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's form (ScopeLauncher): the state, the gesture end action, the continuation (unused) and its kind. */
    constructor(draggableState: DraggableState, gestureEndAction: State<(Float) -> Unit>, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(draggableState, gestureEndAction)
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty drag with UserInput priority cancels any running snap animation.
        draggableState.drag(MutatePriority.UserInput) { }
        // Zero velocity then snaps to the nearest tick or reports the finish.
        gestureEndAction.value.invoke(0f)
    }
}
