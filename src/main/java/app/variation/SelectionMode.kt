package app.variation

/** How a variation's value is picked from its values (workout.sync.WorkoutSyncViewModel.resolveValue): the first, or one at random. */
enum class SelectionMode { FIRST, RANDOM }
