/*
 * Runs valueChangeAction with the given values, owner, channel and fraction inside the scope that
 * DelayUtils.runScoped provides.
 */
package animation

import app.coroutine.context.DelayUtils

suspend fun animateStartAction(
    initialValue: Any?,
    targetValue: Any?,
    owner: ViewModel,
    channel: StoreHolder,
    fraction: Float
) {
    DelayUtils.runScoped {
        valueChangeAction(initialValue, targetValue, owner, channel, fraction)
    }
}
