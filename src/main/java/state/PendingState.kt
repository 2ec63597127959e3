package state

import updates.StateUpdate

/** A state that takes updates (MultiStateSuspendLambda kind 1, through updater.StateUpdates.applyUpdate). */
interface PendingState {
    fun apply(update: StateUpdate)
}
