package player

import androidx.media3.common.Player

/**
 * A player listener that hands on each change of the player's playing state as one boolean
 * (app.media.BooleanCallback's kinds).
 */
interface PlayerListener : Player.Listener {
    fun onResult(z: Boolean)

    override fun onIsPlayingChanged(isPlaying: Boolean) = onResult(isPlaying)
}
