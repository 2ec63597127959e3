package player

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.media3.exoplayer.ExoPlayer
import app.subscribe.PromoHelper

/**
 * The video guide's player: the guide video that SubscribeGuideFragment prepared (PromoHelper.billing,
 * null outside the video variant) and its playback position in ms, which [player] reads as state.
 */
class GuideVideoPlayer(@JvmField val exoPlayer: ExoPlayer?) {
    val position = mutableLongStateOf(0L)

    fun player(): Long = position.longValue
}

object UiHelpers {
    /** Remembers the guide video's player, plays it from the start while composed and follows its position each frame. */
    @JvmStatic
    fun rememberPlayer(composer: Composer): GuideVideoPlayer = composer.callComposable {
        val controller = remember { GuideVideoPlayer(PromoHelper.billing) }
        LaunchedEffect(controller) {
            val exoPlayer = controller.exoPlayer ?: return@LaunchedEffect
            exoPlayer.seekTo(0L)
            exoPlayer.play()
            while (true) {
                withFrameMillis { }
                controller.position.longValue = exoPlayer.currentPosition
            }
        }
        DisposableEffect(controller) {
            onDispose { controller.exoPlayer?.pause() }
        }
        controller
    }
}
