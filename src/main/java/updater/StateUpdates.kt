package updater

import state.PendingState
import updates.StateUpdate

/** MultiStateSuspendLambda kind 1: hands [update] to the pending state. */
object StateUpdates {
    @JvmStatic
    fun applyUpdate(state: PendingState, update: StateUpdate) = state.apply(update)
}
