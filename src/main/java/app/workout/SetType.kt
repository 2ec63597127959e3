package app.workout

/**
 * Kinds of set. Stored set types that match none of these read as exercise (WorkoutSet.setType).
 */
enum class SetType(val value: Int) {
    exercise(1),
}
