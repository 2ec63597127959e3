/*
 * Binds a PlayerController's ExoPlayer to a Media3 PlayerView with no controls: a keyed effect
 * loads and starts the source, a disposable effect keeps a listener attached while the player
 * stays the same, and update applies the display settings.
 */
package app.media.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.media.PlayerController
import app.media.VideoResizeMode
import app.media.VideoSource
import app.media.createMediaSource

/**
 * Shows [state]'s player without controls and plays [source] on it (set again whenever the source changes, as the
 * onboarding's fallback to its bundled video does), repeating by [repeatMode] (Player.REPEAT_MODE_*): onFirstFrameRendered
 * once the first frame shows, onError when playback fails.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    source: VideoSource,
    state: PlayerController,
    resizeMode: VideoResizeMode,
    backgroundColor: Color,
    repeatMode: Int,
    onFirstFrameRendered: () -> Unit,
    onError: () -> Unit,
) {
    val context = LocalContext.current
    val player = state.player
    // rememberUpdatedState lets the long-lived listener call the newest callbacks without being
    // re-registered when the caller passes new lambdas.
    val rendered = rememberUpdatedState(onFirstFrameRendered)
    val failed = rememberUpdatedState(onError)
    // Keyed on source, so a new source replaces the media, prepares again and autoplays;
    // recompositions with the same source restart nothing.
    LaunchedEffect(source) {
        player.setMediaSource(source.createMediaSource(context))
        player.prepare()
        player.playWhenReady = true
    }
    // Keyed on player: a new player gets its own listener, and on dispose the old one is removed
    // so the previous player stops reporting here.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() = rendered.value()
            override fun onPlayerError(error: PlaybackException) = failed.value()
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // update runs again on recomposition, so resize mode, shutter colour and repeat mode follow
    // the current arguments.
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = modifier,
        update = {
            it.player = player
            it.resizeMode = resizeMode.mode
            it.setShutterBackgroundColor(backgroundColor.toArgb())
            player.repeatMode = repeatMode
        },
    )
}
