package app.media

import androidx.media3.common.PlaybackException
import coil.request.MutableState
import media.PlaybackListener

class PlayerStateListener(
    val onReady: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val playbackState: MutableState,
    val isBuffering: MutableState,
    val onPlaying: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val onError: kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>,
    val onPlayingChanged: kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit>,
) : PlaybackListener {

    /**
     * Buffering changes only for states 2 and 3; other states leave it as it was. onReady fires
     * only when state 4 arrives here, not when onPlayerError writes 4.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playbackState.setValue(state)
        if (state == 4) {
            onReady()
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
        playbackState.setValue(4)
    }

    /**
     * Overwrites the buffering flag and forwards the same value to onPlayingChanged.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        isBuffering.setValue(isLoading)
        onPlayingChanged(isLoading)
    }
}
