// Library names: Media3 common (androidx.media3.common) under the short names that compiled code uses:
// J_2 Player, H_2 Player.Listener, a0_2 VideoSize (its a = width). Kotlin only: Java callers import
// the real names; a listener overrides the real member names (m onPlaybackStateChanged, E onPlayerError,
// a onVideoSizeChanged, w onRenderedFirstFrame).
package h3

import androidx.media3.common.VideoSize
import androidx.media3.common.Player

typealias J_2 = androidx.media3.common.Player
typealias H_2 = androidx.media3.common.Player.Listener
typealias a0_2 = VideoSize

val VideoSize.a: Int get() = width

/** Player.PositionInfo (I) and Listener.onPositionDiscontinuity (f), as app.window.InsetsPadder's listener event calls it. */
typealias I = androidx.media3.common.Player.PositionInfo

fun androidx.media3.common.Player.Listener.f(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
    onPositionDiscontinuity(oldPosition, newPosition, reason)

/** FlagSet (m_2) and its construction from the set flags of a SparseBooleanArray (app.window.MultiHolder's builder). */
typealias m_2 = androidx.media3.common.FlagSet

fun m_2(flags: android.util.SparseBooleanArray?): androidx.media3.common.FlagSet {
    val builder = androidx.media3.common.FlagSet.Builder()
    if (flags != null) for (index in 0 until flags.size()) if (flags.valueAt(index)) builder.add(flags.keyAt(index))
    return builder.build()
}

/** Player.Events (G_2, made from a FlagSet); a listener's onPlayerError (E) and onRenderedFirstFrame (w) as
 * app.workout.review.PlayerCallback calls them. */
typealias G_2 = androidx.media3.common.Player.Events

fun androidx.media3.common.Player.Listener.E(error: androidx.media3.common.PlaybackException) = onPlayerError(error)

fun androidx.media3.common.Player.Listener.w() = onRenderedFirstFrame()
