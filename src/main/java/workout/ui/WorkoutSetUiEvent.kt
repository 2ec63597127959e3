package workout.ui

/** What a row of a workout's set list stands for: a set, or one of its actions. */
interface WorkoutSetUiEvent
