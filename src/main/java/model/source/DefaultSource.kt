package model.source

/** The shared default source marker (workout.sync.WorkoutSyncViewModel compares items' sources with it). */
object DefaultSource
