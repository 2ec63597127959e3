package app.media

import androidx.media3.exoplayer.ExoPlayer

/**
 * The video player that a page's player holds (LifecycleEventHandler kind 0 pauses it on ON_PAUSE and plays it again on
 * ON_RESUME, DisposableEffectHandler adds its listener, PlayerSourceLoader sets its sources).
 */
class VideoPlayerHolder(@JvmField val player: ExoPlayer)
