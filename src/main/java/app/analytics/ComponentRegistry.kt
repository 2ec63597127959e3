package app.analytics

/** The value types a variation provider hands out (workout.sync.WorkoutSyncViewModel.resolveValue answers only for a registered class). */
class ComponentRegistry(val kind: Int) {
    val types = HashMap<Class<*>, Any?>()
}
