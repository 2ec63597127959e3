package actions

import androidx.compose.runtime.State

/**
 * The status tab row's action (app.core.AppUtils.SelectorRow): kind 7 runs the row's onAction; it is remembered
 * with the selected-status state, so a new selection gives a new action.
 */
class ClickAction(
    @JvmField val onAction: Function0<Unit>,
    @JvmField val selected: State<*>,
    @JvmField val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            7 -> onAction()
            else -> throw IllegalArgumentException("ClickAction kind $kind")
        }
    }
}
