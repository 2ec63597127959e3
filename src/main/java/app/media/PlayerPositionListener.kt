/*
 * Forwards media3 player callbacks into Compose state holders and callbacks: playback state and
 * buffering flag, end and error reporting, playing start, loading changes, and the new item index
 * after a discontinuity.
 */
package app.media

import androidx.media3.common.PlaybackException
import androidx.compose.runtime.MutableState
import coil.request.setValue
import androidx.media3.common.Player.PositionInfo
import media.itemIndex
import androidx.media3.common.Player

class PlayerPositionListener(
    val onEnded: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val playbackState: MutableState<Any?>,
    val isBuffering: MutableState<Any?>,
    val onPlaying: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val onPositionChanged: kotlin.jvm.functions.Function1<
            kotlin.Int?, kotlin.Unit,
            >,
    val onError: kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>,
    val onPlayingChanged: kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit>,
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        playbackState.setValue(state)
        // In media3, 4 is STATE_ENDED, 2 is STATE_BUFFERING and 3 is STATE_READY. State 1 leaves
        // isBuffering unchanged.
        if (state == 4) {
            onEnded()
        }
        when (state) {
            2 -> isBuffering.setValue(true)
            3 -> isBuffering.setValue(false)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) onPlaying()
    }

    override fun onPlayerError(error: PlaybackException) {
        val err = error.message ?: ""
        onError.invoke(err)
        // An error also writes 4, so observers of playbackState see it like an end, but onEnded is
        // not called.
        playbackState.setValue(4)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The loading flag drives both isBuffering and onPlayingChanged.
        isBuffering.setValue(isLoading)
        onPlayingChanged(isLoading)
    }

    override fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
        onPositionChanged.invoke(newPosition.itemIndex)
    }
}
