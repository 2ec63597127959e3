// Library names: Media3 common (androidx.media3.common) under the short names that compiled code uses:
// Player, Player.Listener, VideoSize (its a = width). Kotlin only: Java callers import
// the real names; a listener overrides the real member names (m onPlaybackStateChanged, E onPlayerError,
// a onVideoSizeChanged, w onRenderedFirstFrame).
package h3

import androidx.media3.common.VideoSize
import androidx.media3.common.Player

val VideoSize.a: Int get() = width

fun androidx.media3.common.Player.Listener.f(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
    onPositionDiscontinuity(oldPosition, newPosition, reason)

/** FlagSet (m_2) and its construction from the set flags of a SparseBooleanArray (app.window.MultiHolder's builder). */
typealias m_2 = androidx.media3.common.FlagSet

fun m_2(flags: android.util.SparseBooleanArray?): androidx.media3.common.FlagSet {
    val builder = androidx.media3.common.FlagSet.Builder()
    if (flags != null) for (index in 0 until flags.size()) if (flags.valueAt(index)) builder.add(flags.keyAt(index))
    return builder.build()
}

fun androidx.media3.common.Player.Listener.E(error: androidx.media3.common.PlaybackException) = onPlayerError(error)

fun androidx.media3.common.Player.Listener.w() = onRenderedFirstFrame()
