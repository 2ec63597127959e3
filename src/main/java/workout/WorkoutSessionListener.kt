package workout

import androidx.media3.common.Player

/**
 * Attached once to each new first player of [WorkoutSession]: while that player plays, the
 * session's position follows the media item on screen.
 */
class WorkoutSessionListener : Player.Listener {
    override fun onMediaItemTransition(mediaItem: androidx.media3.common.MediaItem?, reason: Int) {
        val player = WorkoutSession.playerOne ?: return
        WorkoutSession.state = WorkoutSession.state.copy(position = player.currentMediaItemIndex)
    }
}
