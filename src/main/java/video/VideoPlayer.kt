/*
 * Shows a local video file in a Compose screen through a Media3 ExoPlayer hosted in a PlayerView.
 * One player is built per source and lives as long as that source stays composed. A disposable
 * effect keyed on the player attaches the listener and prepares playback. When the composable
 * leaves, or a new source arrives, the effect removes the listener and releases the player. The
 * three callbacks are read through updated state, so the listener calls the latest lambdas without
 * being registered again.
 */
package video

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File

/** A video file on the device (the achievement videos that AchievementVideoCache keeps). */
data class VideoSource(val path: String)

/** How the picture meets the player's bounds, as Media3's AspectRatioFrameLayout resize modes. */
enum class VideoResizeMode(val mode: Int) {
    /**
     * mode is handed straight to PlayerView.resizeMode in the update block.
     */
    Fit(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    Fill(AspectRatioFrameLayout.RESIZE_MODE_FILL),
    Zoom(AspectRatioFrameLayout.RESIZE_MODE_ZOOM),
}

/**
 * Plays source with Media3 without controls: onStarted when the first frame shows, onCompletion when a
 * non-looping video ends, onError when playback fails. The player is released when this leaves the composition.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    source: VideoSource,
    autoPlay: Boolean = true,
    loop: Boolean = false,
    resizeMode: VideoResizeMode = VideoResizeMode.Fit,
    backgroundColor: Color = Color.Black,
    onStarted: () -> Unit = {},
    onCompletion: () -> Unit = {},
    onError: (Throwable) -> Unit = {},
) {
    val context = LocalContext.current
    val started = rememberUpdatedState(onStarted)
    val completed = rememberUpdatedState(onCompletion)
    val failed = rememberUpdatedState(onError)
    // Keyed on source only: loop and autoPlay are read when the player is built, so changing
    // either one alone leaves the running player as it was.
    val player = remember(source) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(source.path))))
            // With REPEAT_MODE_ONE the player restarts instead of reaching STATE_ENDED, which is
            // why looping videos never call onCompletion.
            repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            playWhenReady = autoPlay
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() = started.value()
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) completed.value()
            }
            override fun onPlayerError(error: PlaybackException) = failed.value(error)
        }
        player.addListener(listener)
        // Prepared after the listener is added so that state changes and errors from loading reach
        // it.
        player.prepare()
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = modifier,
        update = {
            it.player = player
            it.resizeMode = resizeMode.mode
            it.setShutterBackgroundColor(backgroundColor.toArgb())
        }
    )
}
