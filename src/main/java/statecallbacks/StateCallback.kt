package statecallbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * A focus listener by [kind]. Kind 3 is the weight dialog's field (app.avatar.WeightInputContent): the field's focus goes
 * into [state] (the border follows it) and on to [callback], as the dialog's source-form input panel does.
 */
class StateCallback(private val kind: Int, private val callback: (Any?) -> Unit, private val state: MutableState<Any?>) :
    (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        state.value = focusState.isFocused
        callback(focusState.isFocused)
    }
}
