package playerstate

import state.UiState

/** The workout player's screen state (workoutflow.WorkoutPlayerViewModel): the sticker shown, if any. */
data class PlayerUiState(val sticker: Any?) : UiState

/** Why a play's tracker stops: its media were replaced, or it was cancelled. */
enum class StopReason { Replaced, Cancelled }
