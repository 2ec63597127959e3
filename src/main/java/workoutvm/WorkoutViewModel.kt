package workoutvm

/** WorkoutComposables.WorkoutDetailScreen's workout view model: its callers hand it WorkoutActionViewModel. */
typealias WorkoutViewModel = app.workout4.WorkoutActionViewModel
