// Library name: Media3's ExoPlayer as compiled code names its implementation (Kotlin callers),
// with the members that compiled code reads directly: k0 playbackState, g1 videoSize, L0 the check that
// the player is used on its application thread (ExoPlayer's getters make it first) (`import q3.*`).
package q3

import android.os.Looper
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

fun ExoPlayer.k0(): Int = playbackState

val ExoPlayer.g1: VideoSize get() = videoSize

fun ExoPlayer.L0() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
}

/**
 * setMediaSourcesInternal as compiled code calls it: window index -1 starts at the default position (with
 * [resetPosition]), another index at [positionMs] in that window.
 */
fun ExoPlayer.x0(windowIndex: Int, positionMs: Long, sources: List<MediaSource>, resetPosition: Boolean) {
    if (windowIndex == -1) setMediaSources(sources, resetPosition) else setMediaSources(sources, windowIndex, positionMs)
}

/** prepare(). */
fun ExoPlayer.s0() = prepare()

/** stop() (F0), clearMediaItems() (n), setRepeatMode (A0) and setPlayWhenReady (z0) as compiled code names them (FeedbackActionHandler). */
fun ExoPlayer.F0() = stop()

fun ExoPlayer.n() = clearMediaItems()

fun ExoPlayer.A0(repeatMode: Int) {
    this.repeatMode = repeatMode
}

fun ExoPlayer.z0(playWhenReady: Boolean) {
    this.playWhenReady = playWhenReady
}
