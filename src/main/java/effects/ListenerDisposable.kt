package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import app.media.VideoPlayerHolder

/**
 * What app.media.DisposableEffectHandler's effect hands back (kind 4): leaving the composition takes the
 * effect's listener off the held player again.
 */
class ListenerDisposable(val kind: Int, val host: VideoPlayerHolder, val listener: Player.Listener) : DisposableEffectResult {
    override fun dispose() {
        host.player.removeListener(listener)
    }
}
