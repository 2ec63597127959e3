package workoutplay

/**
 * The player's view model under the package app.workout.review.WorkoutSessionReference imports: the reference is the
 * session factory that app.activities2.WorkoutPlayViewModel holds (playerState), bound to that view model itself.
 */
typealias WorkoutPlayViewModel = app.activities2.WorkoutPlayViewModel
