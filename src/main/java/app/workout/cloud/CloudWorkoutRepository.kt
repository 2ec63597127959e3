package app.workout.cloud

/**
 * The VIP (online) store of finished workouts that app.background.BackgroundTask saves a record to, as
 * app.activities2.FeedbackCoroutine picks WsLocalDataSource for VIP users.
 */
typealias CloudWorkoutRepository = app.achievement.WsLocalDataSource
