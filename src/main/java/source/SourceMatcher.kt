package source

/**
 * Matches the page's entry source argument ("From"): kind 13 is the workout done page's (feature WorkoutDoneFragment), where
 * a page opened right after a workout ("Workout") may save it and consider the rating prompt.
 */
class SourceMatcher(val kind: Int) {
    fun isFromWorkout(from: String?): Boolean = from == "Workout"
}
