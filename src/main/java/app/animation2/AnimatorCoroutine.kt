/*
 * Suspend lambda that does one thing chosen by kind: it starts or pauses a ValueAnimator, sets a
 * Compose Boolean state to true, or switches a PlaybackController between active and inactive. The
 * secondary constructor always selects the controller case.
 */
package app.animation2

import android.animation.ValueAnimator
import kotlinx.coroutines.CoroutineScope
import playback.PlaybackController
import androidx.compose.runtime.MutableState

class AnimatorCoroutine(private val kind: Int, private val state: Any, private val flag: Boolean) :
    suspend (CoroutineScope) -> Unit {

    constructor(holder: PlaybackController, flag: Boolean) : this(2, holder, flag)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animator = state as ValueAnimator
                if (flag) {
                    animator.start()
                } else {
                    animator.pause()
                }
            }
            1 -> {
                // With flag false the state is left unchanged.
                if (flag) {
                    val state = (state as MutableState<Boolean>)
                    state.value = true
                }
            }
            else -> {
                val holder = state as PlaybackController
                // The player pauses only when a controller that is not released and is currently
                // active is being deactivated. isActive must be read here, before it is
                // overwritten; the change callback then runs on every call.
                if (!flag && !holder.isReleased) if (holder.isActive) holder.player?.pause()
                holder.isActive = flag
                holder.onActiveChanged?.let { it() }
            }
        }
    }
}
