/*
 * Keeps an AnimatableState in step with a visibility flag. On a hidden-to-shown change with
 * animate set, it snaps progress back to its start under the state's mutex. It then records the
 * new visibility and, when shown, restarts the run through StateResetCoroutine under the same
 * mutex with Immediately cancellation.
 */
package app.animation.tasks

import com.airbnb.lottie.LottieComposition
import mutation.mutateWith
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieCancellationBehavior

suspend fun StateSyncCoroutine(
    show: Boolean,
    animate: Boolean,
    host: AnimatableState,
    target: LottieComposition?,
    duration: Int,
    useSpring: Boolean,
    targetFraction: Float,
    visibleState: MutableState<Any?>
) {
    // restart from the beginning when it becomes visible again
    if (show && !(visibleState.value as Boolean) && animate) {
        val composition = host.compositionState.value as LottieComposition?
        if (host.clipState.value != null) {
            throw ClassCastException()
        }
        val rate = (host.rateState.value as Number).toFloat()
        // The reset point is fraction 1 for a negative rate and 0 otherwise. For example, rate -1
        // gives 1 and rate 2 gives 0, whether or not a composition is set.
        val resetFraction = if (rate < 0.0f && composition == null || composition != null && rate < 0.0f) 1.0f else 0.0f
        val currentComposition = host.compositionState.value as LottieComposition?
        val changed = !(resetFraction == (host.fractionState.value as Number).toFloat())
        mutateWith(host.mutex, SnapProgressTask(host, currentComposition, resetFraction, changed))
    }
    visibleState.value = show
    if (!show) {
        return
    }

    // Fraction and count are read before the mutex is taken and passed in as the new run's
    // starting values.
    val startFraction = (host.fractionState.value as Number).toFloat()
    val behavior = LottieCancellationBehavior.Immediately
    val count = host.currentCount()
    mutateWith(host.mutex) {
        StateResetCoroutine(host, count, duration, useSpring, targetFraction, target, startFraction, behavior)
    }
}
