/*
 * Saves the new target in state. It then animates progress to the part of duration still left
 * between animatable's current value and the target. The jump is instant when the target is higher
 * than the previous state value and uses the default spec otherwise.
 */
package app.avatar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal class ProgressAnimationCoroutine(

    private val state: MutableState<Float>,

    private val target: Int,

    private val animatable: Animatable<Float, AnimationVector1D>,

    private val progress: Animatable<Float, AnimationVector1D>,

    private val duration: Float

) {

    suspend fun run() {

        val current = state.value

        val target = this.target.toFloat()

        state.value = target

        // 数值增大时立即跳到目标
        val jump = current < target

        // The remainder is clamped at zero. For example, target 30, animatable 10 and duration 40
        // give 20/40 = 0.5, while an animatable already at 35 gives 0.
        val remain = (target - animatable.value).coerceAtLeast(0f)

        if (jump) {

            progress.animateTo(
                targetValue = remain / duration,
                animationSpec = tween(
                    durationMillis = 0
                )
            )

        } else {

            progress.animateTo(
                targetValue = remain / duration
            )
        }
    }
}
