package workoutdone

/** Whether the done page's rating prompt was shown yet (feature WorkoutDoneFragment shows it only while NotShown). */
enum class DonePromptState {
    NotShown,
    Shown,
}
