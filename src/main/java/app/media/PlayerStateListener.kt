/*
 * Mirrors player callbacks into Compose state: playback state, buffering flag, end, playing start,
 * error message and loading changes.
 */
package app.media

import androidx.media3.common.PlaybackException
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

class PlayerStateListener(
    val onReady: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val playbackState: MutableState<Any?>,
    val isBuffering: MutableState<Any?>,
    val onPlaying: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val onError: kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>,
    val onPlayingChanged: kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit>,
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        playbackState.value = state
        // onReady runs when state is 4, media3's STATE_ENDED. State 2 sets isBuffering, 3 clears
        // it, and other states leave it unchanged.
        if (state == 4) {
            onReady()
        }
        when (state) {
            2 -> isBuffering.value = true
            3 -> isBuffering.value = false
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) onPlaying()
    }

    override fun onPlayerError(error: PlaybackException) {
        val err = error.message ?: ""
        onError.invoke(err)
        // A null message is reported as an empty string, then state is forced to 4 without calling
        // onReady.
        playbackState.value = 4
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        isBuffering.value = isLoading
        onPlayingChanged(isLoading)
    }
}
