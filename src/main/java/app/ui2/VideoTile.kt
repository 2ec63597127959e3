package app.ui2

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.Player
import app.media.AssetMediaSource
import app.media.VideoResizeMode
import app.player.rememberPlayerController

/**
 * One looping asset video of the BrideLix start page's row (ComposeUtils.StartNowSection), in compiled form.
 * [startSeconds] is each tile's own start position (a stable value per file name, 0.4 to 3.4 s), so the four
 * tiles do not play in step.
 */
object VideoTile {
    @JvmStatic
    fun show(modifier: Modifier, path: String, startSeconds: Double, composer: Composer, changed: Int) {
        composer.callComposable {
            val controller = rememberPlayerController()
            app.media.ui.VideoPlayer(modifier, AssetMediaSource(path), controller, VideoResizeMode.Fit, Color.Transparent, Player.REPEAT_MODE_ALL, {}, {})
            LaunchedEffect(path) { controller.player.seekTo((startSeconds * 1000).toLong()) }
        }
    }
}
