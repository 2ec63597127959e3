package workout2

import app.model.type.PlayType

/** コンテンツ再生の復元状態。 */
data class WorkoutPlayRestoreState(
        val actionIndex: Int,
        val playType: PlayType,
        val countdownTime: Int,
        val wasRunning: Boolean,
        val experience: WorkoutExperienceRestoreState?,
) {
    /*
     * The names the player's prepare (WorkoutSuspendLambda kind 23) reads a saved position by: the saved play
     * state, the seconds the step stood at and whether it was running.
     */
    val playState: WorkoutExperienceRestoreState?
        get() = experience
    val elapsedSeconds: Int
        get() = countdownTime
    val wasPlaying: Boolean
        get() = wasRunning
}
