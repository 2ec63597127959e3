package app.player

import app.model.type.WorkoutPlayUiState

/**
 * A change of the workout player's ui state, handed to its store's update (WorkoutSuspendLambda kind 23).
 * Kind 3: a prepare that finds the restored result (the pending feedback) on screen keeps playback blocked
 * behind it.
 */
class PlayerUpdate(private val kind: Int) : (WorkoutPlayUiState) -> WorkoutPlayUiState {
    override fun invoke(state: WorkoutPlayUiState): WorkoutPlayUiState = when (kind) {
        3 -> state.copy(feedbackBlocksPlayback = state.feedback != null)
        else -> state
    }
}
