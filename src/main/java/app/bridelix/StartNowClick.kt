package app.bridelix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST")
/** The start-now button (kind 0): while enabled, the first click marks the button clicked and starts. */
class StartNowClick(
    @JvmField val enabled: Boolean,
    @JvmField val onStartNow: Function0<Unit>,
    @JvmField val clickedState: State<Any?>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (!enabled || clickedState.value == true) return
        (clickedState as MutableState<Any?>).value = true
        onStartNow.invoke()
    }
}
