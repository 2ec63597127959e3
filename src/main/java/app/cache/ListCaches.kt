package app.cache

import java.util.concurrent.atomic.AtomicInteger

/**
 * The workout list's cached copy and its generation: FourMinAlertManager invalidates it (the
 * generation goes up, the copy is dropped) before an onboarding recommendation opens a workout.
 */
object WorkoutListCache {
    @JvmField
    val generation = AtomicInteger()

    @JvmField
    @Volatile
    var cached: List<*>? = null
}

/** The course list's cached copy and its generation, invalidated with WorkoutListCache's. */
object CourseListCache {
    @JvmField
    val generation = AtomicInteger()

    @JvmField
    @Volatile
    var cached: List<*>? = null
}
