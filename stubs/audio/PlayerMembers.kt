// Library names: ExoPlayer members under the names that compiled code calls them: listeners.add(listener) =
// addListener, setMedia = setMediaItem, setAutoPlay = setPlayWhenReady, currentPosition() / duration() the getters.
// `import audio.listeners` (and the others) at the call sites.
package audio

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** The player's listener set, as compiled code adds to it. */
class PlayerListeners(private val player: Player) {
    fun add(listener: Player.Listener) = player.addListener(listener)
}

val Player.listeners: PlayerListeners get() = PlayerListeners(this)

fun Player.setMedia(item: MediaItem) = setMediaItem(item)

fun Player.setAutoPlay(playWhenReady: Boolean) {
    this.playWhenReady = playWhenReady
}

fun Player.currentPosition(): Long = getCurrentPosition()

fun Player.duration(): Long = getDuration()

/** The player as a rhythm clock: its position and length in milliseconds (the length is negative while unknown). */
fun Player.currentTimeMs(): Double = getCurrentPosition().toDouble()

fun Player.durationMs(): Double = getDuration().toDouble()
