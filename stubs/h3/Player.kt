// Library names: Media3 common (androidx.media3.common) under the short names that compiled code uses:
// J_2 Player, H_2 Player.Listener, a0_2 VideoSize (its a = width). Kotlin only: Java callers import
// the real names; a listener overrides the real member names (m onPlaybackStateChanged, E onPlayerError,
// a onVideoSizeChanged, w onRenderedFirstFrame).
package h3

import androidx.media3.common.VideoSize

typealias J_2 = androidx.media3.common.Player
typealias H_2 = androidx.media3.common.Player.Listener
typealias a0_2 = VideoSize

val VideoSize.a: Int get() = width
