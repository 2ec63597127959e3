package app.filter

/** The SDK's analytics component that workout.sync.WorkoutSyncViewModel needs in its registry (its timing report requires it). */
interface BaseCaseFilter
