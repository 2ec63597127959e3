package app.logging

/** The SDK's access log (workout.sync.WorkoutSyncViewModel records each item whose value it resolves). */
interface Logger2 {
    fun record(name: String)
}
