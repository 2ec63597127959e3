/*
 * Shows a video on a given player controller, taking resize and repeat modes from the playback
 * options and making the whole player tappable.
 */
package app.video

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.media.PlaybackOptions
import app.media.PlayerController
import app.media.VideoSource
import app.media.ui.VideoPlayer

/** The video [mediaRes] on [playerController]'s player (app.media.ui.VideoPlayer), played as [options] say; a tap runs [onClick]. */
@Composable
fun MediaPlayerView(
    modifier: Modifier,
    mediaRes: VideoSource,
    playerController: PlayerController,
    options: PlaybackOptions,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    // The first empty lambda sits where app.video.VideoPlayer passes its on-ready callback, so
    // nothing runs here when the first frame shows; the second is a no-op too.
    VideoPlayer(
        modifier.clickable(onClick = onClick),
        mediaRes,
        playerController,
        options.resizeMode,
        backgroundColor,
        options.repeatMode,
        {},
        {},
    )
}
