/*
 * Sets isPlaying to true on any of three ExoPlayer signals: a first rendered frame, state 3
 * (Player.STATE_READY) with a positive g1.a, or a size change with a positive videoSize.a while
 * k0() is 3. This class never sets isPlaying back to false, and a playback error only invokes
 * onFirstFrame.
 */
package app.workout.review

import M0.*
import androidx.media3.common.PlaybackException
import coil.request.setValue
import h3.a
import q3.L0
import q3.g1
import q3.k0

class VideoPlaybackStateListener(
    private val isPlaying: androidx.compose.runtime.MutableState<Any?>,
    private val player: androidx.media3.common.Player,
    private val onFirstFrame: () -> Unit
) : androidx.media3.common.Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            3 -> {
                // The cast throws if the player is not an ExoPlayer.
                val exoPlayer = player as androidx.media3.exoplayer.ExoPlayer
                exoPlayer.L0()
                if (exoPlayer.g1.a > 0) {
                    isPlaying.setValue(true)
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onFirstFrame()
    }

    override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
        if ((player as androidx.media3.exoplayer.ExoPlayer).k0() == 3 && videoSize.a > 0) {
            isPlaying.setValue(true)
        }
    }

    override fun onRenderedFirstFrame() {
        isPlaying.setValue(true)
    }
}
