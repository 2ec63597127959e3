package app.model.type

/**
 * How the player goes on when its page is prepared again while a workout is running (WorkoutSuspendLambda kind 23:
 * the saved position's wasPlaying gives Playing, else Paused; the next prepare applies it once and clears it).
 */
enum class ResumeState { Playing, Paused }
