package profile

/** How hard a workout should feel (guide answer, "userAboutWorkoutLevel"). */
enum class ExerciseLevel {
    Challenge, Simple, EasyEnough;

    val key: String get() = name
}
