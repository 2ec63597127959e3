// Stands in for the Recomposer as Compose UI's window recomposer holds it (MultiStateSuspendLambda kind 13): its state
// flow, read until the recomposer has shut down.
package recompose

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.StateFlow

class RecomposeHost(val recomposer: Recomposer) {
    val state: StateFlow<Recomposer.State> get() = recomposer.currentState
}
