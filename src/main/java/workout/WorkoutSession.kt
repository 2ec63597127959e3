package workout

import androidx.media3.exoplayer.ExoPlayer

/**
 * The running workout screen's shared session: its three players (the action video, a second
 * player and a third that never starts by itself), the scheduled task of the session's timer and
 * where the session stands. WorkoutActivity creates the players in onCreate and tears all of it
 * down in onDestroy.
 */
object WorkoutSession {
    @JvmField
    var playerOne: ExoPlayer? = null

    @JvmField
    var playerTwo: ExoPlayer? = null

    @JvmField
    var playerThree: ExoPlayer? = null

    @JvmField
    var task: Runnable? = null

    @JvmField
    var state: WorkoutSessionState = WorkoutSessionState(0)
}
