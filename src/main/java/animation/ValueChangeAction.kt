/*
 * Moves an owner and its channel from an initial value toward a target. When the two differ, it
 * resets the animation and the channel to the initial value. It then sets the fraction, launches a
 * frame loop only while animations are active, runs the animation and ends the update.
 */
package animation

import kotlinx.coroutines.CoroutineScope
import app.coroutine.context.DelayUtils
import app.coroutines.FrameLoopTask

suspend fun CoroutineScope.valueChangeAction(
    initialValue: Any?,
    targetValue: Any?,
    owner: ViewModel,
    channel: StoreHolder,
    fraction: Float
) {
    val shouldAnimate = initialValue != targetValue

    if (shouldAnimate) {
        ViewModel.resetAnimation(owner)
    } else {
        owner.pendingChange = null
        // Equal values whose target already matches return here, without reaching endUpdate.
        if (owner.targetState.value == initialValue) return
    }

    if (shouldAnimate) {
        channel.resetTo(initialValue)
        channel.setPlayTime(0L)
        owner.currentState.value = initialValue
        channel.setFraction(fraction)
    }

    owner.updateFraction(fraction)

    if (owner.activeAnimations.hasAny()) {
        DelayUtils.launchJob(this, null, null, FrameLoopTask(owner, null, 25), 3)
    } else {
        // With no active animations, the frame time is cleared instead of launching the loop.
        owner.lastFrameTime = Long.MIN_VALUE
    }

    ViewModel.runAnimation(owner)
    owner.endUpdate()
}
