// Library name: ExoPlayerImpl's internal listener set as compiled player effects reach it: listeners.add(listener) is
// the public ExoPlayer.addListener.
package exoplayer

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerListeners(private val player: ExoPlayer) {
    fun add(listener: Player.Listener) = player.addListener(listener)
}

val ExoPlayer.listeners: PlayerListeners get() = PlayerListeners(this)
