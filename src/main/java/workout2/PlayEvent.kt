package workout2

/** The player's intents as compiled Java callers name them (review's WorkoutPlayLambda 1: PlayEvent.PAUSE). */
object PlayEvent {
    @JvmField
    val PAUSE: PlayIntent = PlayIntent.Pause
}
