package app.model.type

/** The workout player's ui state as WorkoutSuspendLambda kind 23 reads it from the player's store. */
typealias PlayerState = WorkoutPlayUiState
