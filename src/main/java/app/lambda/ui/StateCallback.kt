package app.lambda.ui

import androidx.compose.runtime.MutableState

/**
 * A remembered callback over a Boolean state; [kind] picks the call site. Kinds 11 to 13 are the plan-loading rows'
 * finish callbacks (app.compose.lambda.ComposeLambda kind 0): a finished step starts the next one by setting its state.
 */
class StateCallback(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            11, 12, 13 -> state.value = true
            else -> throw IllegalStateException("StateCallback kind $kind")
        }
    }
}
