package app.bridelix.animation

/**
 * The first workout's kind ("first_workout_type" of the first-workout settings); [value] is the
 * config string, the name in lower case.
 */
enum class WorkoutType(val value: String) {
    PLAN_WORKOUT("plan_workout"),
    FOUR_MIN_WORKOUT("four_min_workout"),
}
