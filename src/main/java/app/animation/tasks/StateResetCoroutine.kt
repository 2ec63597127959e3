/*
 * Resets every run field of an AnimatableState, then either finishes at once or runs a frame loop.
 * It finishes at once when there is no composition or the rate is infinite. Otherwise it marks the
 * state active and runs ExerciseSaveCoroutine case 0 in a context chosen by the cancellation
 * behavior. The finally block clears the active flag however the loop ends.
 */
package app.animation.tasks

import coroutines.DispatcherSet
import coroutines.ensureActive
import coroutines.jobOf
import coroutines.switchContext
import com.airbnb.lottie.LottieComposition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import com.airbnb.lottie.compose.LottieCancellationBehavior

suspend fun StateResetCoroutine(
    host: AnimatableState,
    initialCount: Int,
    targetCount: Int,
    repeatFlag: Boolean,
    rate: Float,
    composition: LottieComposition?,
    initialFraction: Float,
    behavior: LottieCancellationBehavior
) {
    host.setCount(initialCount)
    val activeState = host.activeState
    host.targetCountState.value = targetCount
    host.repeatState.value = repeatFlag
    host.rateState.value = rate
    host.clipState.value = null
    host.compositionState.value = composition
    host.setFraction(initialFraction)
    host.endedState.value = false
    host.frameTimeState.value = Long.MIN_VALUE

    if (composition == null) {
        activeState.value = false
        return
    }
    // an infinite rate jumps straight to the end
    if (rate.isInfinite()) {
        host.setFraction(host.endFraction())
        activeState.value = false
        host.setCount(targetCount)
        return
    }

    activeState.value = true
    try {
        // Ordinal 0 keeps the caller's context and ordinal 1 moves the loop to
        // DispatcherSet.background. The job captured next is the one case 0 polls to decide
        // whether to switch its target to initialCount.
        val context: CoroutineContext = when (behavior.ordinal) {
            0 -> EmptyCoroutineContext
            1 -> DispatcherSet.background
            else -> throw NoWhenBranchMatchedException()
        }
        val job = jobOf(coroutineContext)
        switchContext(context) {
            ExerciseSaveCoroutine(0, behavior, job, targetCount, initialCount, host)
        }
        // Checks the caller's context after the frame loop returns, before the finally block
        // clears the active flag.
        ensureActive(coroutineContext)
    } finally {
        AnimatableState.updateActive(host, false)
    }
}
