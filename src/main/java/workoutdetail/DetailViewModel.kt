package workoutdetail

/** WorkoutComposables.WorkoutDetailScreen's detail view model (the key of its load effect): its callers hand it ScreenViewModel. */
typealias DetailViewModel = app.workout2.ScreenViewModel
