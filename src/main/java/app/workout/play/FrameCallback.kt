package app.workout.play

import app.activities2.WorkoutPlayViewModel

/**
 * A player page's callback over its view model (kind). Kind 4 (WorkoutSuspendLambda kind 23, a prepare that
 * resumes paused): shows the latest video frame, by seeking the paused player to where it stands.
 */
class FrameCallback(private val viewModel: WorkoutPlayViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) {
            val player = viewModel.player
            player.seekTo(player.currentPosition)
        }
    }
}
