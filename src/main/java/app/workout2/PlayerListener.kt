package app.workout2

import androidx.media3.common.Player

/**
 * The music player's listener (kind 0): each batch of player events refreshes MusicPlayer's state (playing,
 * position, duration) from the player.
 */
class PlayerListener(val kind: Int) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        MusicPlayer.publishState()
    }
}
