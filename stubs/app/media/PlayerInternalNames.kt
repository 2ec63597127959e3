// Library names: Media3 ExoPlayerImpl's internal members under the names the app's merged video-player code (app.media:
// LifecycleEventHandler kind 0, DisposableEffectHandler, PlayerSourceLoader) calls on a VideoPlayerHolder's player, each
// handed on to the public Player/ExoPlayer call that does the same work.
package app.media

import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/** Ready to play: state READY, play-when-ready set and playback not suppressed. */
fun Player.isPlaybackReady(): Boolean =
    playbackState == Player.STATE_READY && playWhenReady && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE

/** verifyApplicationThread: the player is used on its application thread only. */
fun Player.verifyThread() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
}

/** setMediaSourcesInternal: the sources from [startIndex] at [startPositionMs], or from the default position. */
fun ExoPlayer.setMediaSourcesInternal(startIndex: Int, startPositionMs: Long, sources: List<MediaSource>, resetToDefaultPosition: Boolean) {
    if (resetToDefaultPosition) setMediaSources(sources, true) else setMediaSources(sources, startIndex, startPositionMs)
}

/** The player's listener set (add / remove a Player.Listener). */
val Player.listeners: PlayerListeners get() = PlayerListeners(this)

class PlayerListeners(private val player: Player) {
    fun add(listener: Player.Listener) = player.addListener(listener)
    fun remove(listener: Player.Listener) = player.removeListener(listener)
}
