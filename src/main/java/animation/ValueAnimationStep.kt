/*
 * Two suspend steps drive a ViewModel's value through a StoreHolder. startValueAnimation runs a
 * CoroutineTask in the DelayUtils scope and then finishes the channel's update. stepValueAnimation
 * snaps the owner and channel to a target between beginUpdate and finishUpdate.
 */
package animation

import ai.plan.CoroutineTask
import app.coroutine.context.DelayUtils

suspend fun startValueAnimation(owner: ViewModel, target: Any, channel: StoreHolder) {
    DelayUtils.runScoped(CoroutineTask(owner, target, channel, null, 8))
    channel.finishUpdate()
}

suspend fun stepValueAnimation(owner: ViewModel, target: Any, channel: StoreHolder) {
    owner.beginUpdate()

    val currentState = owner.currentState
    owner.lastFrameTime = Long.MIN_VALUE

    owner.updateFraction(0.0f)

    // Negative fractions are markers: -4 already the target, -5 already current, -3 a new value
    val direction = when (target) {
        // The target state is checked first, so a value equal to both states gives -4.
        owner.targetState.value -> -4.0f
        currentState.value -> -5.0f
        else -> -3.0f
    }

    channel.resetTo(target)
    channel.setPlayTime(0L)
    currentState.value = target

    owner.updateFraction(0.0f)
    owner.applyTarget(target)
    channel.setFraction(direction)

    // Only a new value (-3) starts an animation run.
    if (direction == -3.0f) {
        ViewModel.runAnimation(owner)
    }

    channel.finishUpdate()
}
