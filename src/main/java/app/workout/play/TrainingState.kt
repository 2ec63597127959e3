package app.workout.play

/** Where a workout session stands, under the package the player's listener (app.workout.review.WorkoutPlayerListener) imports. */
typealias TrainingState = app.model.type.TrainingState
