// Library internals: Media3 ExoPlayerImpl's verifyApplicationThread and setMediaSourcesInternal under the names
// SwitchFunction1 kind 26 calls (checkThread, setSources), over the public ExoPlayer API.
package app.subscribe2

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

fun ExoPlayer.checkThread() {
    if (Looper.myLooper() != applicationLooper) throw IllegalStateException("Player is accessed on the wrong thread")
}

/** The media sources from [windowIndex] at [positionMs]; -1 with [resetPosition] starts at the default position. */
fun ExoPlayer.setSources(windowIndex: Int, positionMs: Long, sources: List<Any?>, resetPosition: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val list = sources as List<MediaSource>
    if (windowIndex == -1) setMediaSources(list, resetPosition) else setMediaSources(list, windowIndex, positionMs)
}
