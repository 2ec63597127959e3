package app.workout.local

/** The local store of finished workouts (RoomTrainingRepository) that app.background.BackgroundTask saves to for other users. */
typealias LocalWorkoutRepository = app.workout3.RoomTrainingRepository
