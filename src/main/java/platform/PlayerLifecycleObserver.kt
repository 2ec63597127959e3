package platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * A video player's lifecycle observer; [kind] picks the call site. Kind 1 (app.compose.SwitchLambda kind 19, a video's
 * lifecycle effect): a playing video pauses with the screen and plays on again when it resumes, as
 * app.media.LifecycleEventHandler kind 0 does for the player holder.
 */
class PlayerLifecycleObserver(@JvmField val player: ExoPlayer, @JvmField val kind: Int) : LifecycleEventObserver {
    private var pausedHere = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> when (event) {
                Lifecycle.Event.ON_PAUSE -> if (player.isPlaying) {
                    pausedHere = true
                    player.pause()
                }
                Lifecycle.Event.ON_RESUME -> if (pausedHere) {
                    pausedHere = false
                    player.play()
                }
                else -> Unit
            }
            else -> throw IllegalStateException("PlayerLifecycleObserver kind $kind")
        }
    }
}
