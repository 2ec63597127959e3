// Library name: q3.B_2 is Media3's ExoPlayer as compiled code names its implementation (Kotlin callers),
// with the members that compiled code reads directly: k0 playbackState, g1 videoSize, L0 the check that
// the player is used on its application thread (ExoPlayer's getters make it first) (`import q3.*`).
package q3

import android.os.Looper
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

typealias B_2 = ExoPlayer

fun ExoPlayer.k0(): Int = playbackState

val ExoPlayer.g1: VideoSize get() = videoSize

fun ExoPlayer.L0() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
}
