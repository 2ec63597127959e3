// Stands in for lottie-compose's private animatable behind animateLottieCompositionAsState, as app.animation.tasks'
// written-out animate coroutines use it: LottieCancellationBehavior; AnimatableState
// holds the animation's states (values are read through casts, as the compiled callers do); FrameStep is its per-frame
// step. The clip spec is never set by the app (StateSyncCoroutine refuses one), so a step runs over the whole 0..1.
package app.animation.tasks

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition

class AnimatableState {
    val compositionState: MutableState<Any?> = mutableStateOf(null)
    val clipState: MutableState<Any?> = mutableStateOf(null)
    val rateState: MutableState<Any?> = mutableStateOf(1f)
    val fractionState: MutableState<Any?> = mutableStateOf(0f)
    val countState: MutableState<Any?> = mutableStateOf(1)
    val targetCountState: MutableState<Any?> = mutableStateOf(1)
    val repeatState: MutableState<Any?> = mutableStateOf(false)
    val activeState: MutableState<Any?> = mutableStateOf(false)
    val endedState: MutableState<Any?> = mutableStateOf(false)
    val frameTimeState: MutableState<Any?> = mutableStateOf(Long.MIN_VALUE)

    /** Runs one animation at a time: a new run (or a snap) cancels the running one. */
    val mutex = MutatorMutex()

    fun currentCount(): Int = countState.value as Int

    fun setCount(count: Int) {
        countState.value = count
    }

    fun setFraction(fraction: Float) {
        fractionState.value = fraction
    }

    /** Where a run ends: 0 when playing backwards, else 1. */
    fun endFraction(): Float = if ((rateState.value as Number).toFloat() < 0f) 0f else 1f

    companion object {
        /** Sets [host]'s running flag (StateResetCoroutine clears it however the run ends). */
        @JvmStatic
        fun updateActive(host: AnimatableState, active: Boolean) {
            host.activeState.value = active
        }
    }
}

/**
 * A jump of the animation (StateSyncCoroutine's restart): [composition] at [fraction], back on its first pass; [resetFrameTime]
 * makes the next frame start timing afresh.
 */
class SnapProgressTask(
    private val host: AnimatableState,
    private val composition: LottieComposition?,
    private val fraction: Float,
    private val resetFrameTime: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        host.compositionState.value = composition
        host.setFraction(fraction)
        host.setCount(1)
        if (resetFrameTime) host.frameTimeState.value = Long.MIN_VALUE
    }
}

/**
 * One frame of the animation at [frameTimeNanos]: moves the fraction on by the time since the last frame, counts a
 * pass each time it runs past the end (turning round when the repeat flag is set), and answers false once
 * [targetCount] passes are done (Int.MAX_VALUE: never). [kind] 0 is the endless loop's frame, 1 the counted one's.
 */
class FrameStep(private val host: AnimatableState, private val targetCount: Int, val kind: Int) : (Long) -> Boolean {
    override fun invoke(frameTimeNanos: Long): Boolean {
        val composition = host.compositionState.value as LottieComposition? ?: return true
        val last = host.frameTimeState.value as Long
        host.frameTimeState.value = frameTimeNanos
        val elapsedMs = if (last == Long.MIN_VALUE) 0f else (frameTimeNanos - last) / 1_000_000f
        var rate = (host.rateState.value as Number).toFloat()
        // A pass of the repeat flag plays backwards every other time
        if (host.repeatState.value as Boolean && host.currentCount() % 2 == 0) rate = -rate
        val duration = composition.duration.coerceAtLeast(1f)
        var fraction = (host.fractionState.value as Number).toFloat() + elapsedMs / duration * rate
        while (fraction > 1f || fraction < 0f) {
            if (host.currentCount() >= targetCount) {
                host.setFraction(if (fraction > 1f) 1f else 0f)
                host.endedState.value = true
                return false
            }
            host.setCount(host.currentCount() + 1)
            fraction = when {
                host.repeatState.value as Boolean -> if (fraction > 1f) 2f - fraction else -fraction
                fraction > 1f -> fraction - 1f
                else -> fraction + 1f
            }
        }
        host.setFraction(fraction)
        return true
    }
}
