package app.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.Player
import app.media.VideoResizeMode
import app.media.VideoSource
import app.player.rememberPlayerController

/**
 * Plays [source] (a URL or a cached file) on a player kept for the composition (app.media.ui.VideoPlayer), looping, fitted
 * to its bounds; [onReady] runs once the first frame shows (the help page's video section hides its placeholder then).
 */
@Composable
fun VideoPlayer(modifier: Modifier, source: VideoSource, autoPlay: Boolean, backgroundColor: Color, onReady: () -> Unit) {
    val controller = rememberPlayerController()
    app.media.ui.VideoPlayer(modifier, source, controller, VideoResizeMode.Fit, backgroundColor, Player.REPEAT_MODE_ALL, onReady, {})
    SideEffect { if (!autoPlay) controller.player.playWhenReady = false }
}
