package workoutrepo

/**
 * What app.workout2.LoadWorkoutCoroutine fetches a workout through (fetchWorkout(id, source) -> Success or ErrorResult):
 * app.workout4.WorkoutActionViewModel, whose own load (WorkoutLoadContinuation kind 0) takes the same steps.
 */
typealias WorkoutRepository = app.workout4.WorkoutActionViewModel
