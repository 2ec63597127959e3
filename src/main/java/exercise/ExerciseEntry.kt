package exercise

/**
 * An exercise list entry as app.app.compose's ComposeLambda (its last kind) hands it to WorkoutComposables.ExerciseItem:
 * the workout's exercise (app.workout.Action), which WorkoutComposables.ExerciseRow draws.
 */
typealias ExerciseEntry = app.workout.Action
