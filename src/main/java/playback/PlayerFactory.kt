package playback

import androidx.media3.exoplayer.ExoPlayer
import media.PlayerHolder

/** Makes the detail page's music player (Media3's ExoPlayer, on the application's context). */
object PlayerFactory {
    @JvmStatic
    fun create(): ExoPlayer = PlayerHolder.createPlayer()
}
