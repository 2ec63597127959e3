package app.workout.model

/** What the workout video's player tells the player view model (WorkoutPlayerListener kind 1): its playback failed. */
enum class PlaybackEvent {
    Error,
}
