package player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * A video's lifecycle effect result; [kind] picks the call site. Kind 0 (app.compose.SwitchLambda kind 19): when the
 * video leaves the composition its lifecycle observer is removed and its player released.
 */
class PlayerDisposable(
    @JvmField val owner: LifecycleOwner,
    @JvmField val observer: LifecycleObserver,
    @JvmField val player: ExoPlayer,
    @JvmField val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                owner.lifecycle.removeObserver(observer)
                player.release()
            }
            else -> throw IllegalStateException("PlayerDisposable kind $kind")
        }
    }
}
