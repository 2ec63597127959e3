package tracking

/** Where each workout was last started from (workout id -> source page), as the workout detail's start click records it. */
object WorkoutSourceTracker {
    private val sources = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun record(workoutId: String, source: String) {
        sources[workoutId] = source
    }

    fun sourceOf(workoutId: String): String? = sources[workoutId]
}
