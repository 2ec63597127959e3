@file:Suppress("UNCHECKED_CAST")

package lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Kind 3: the focus listener of ComposeSlotBlock kind 28 (clear the focus once the keyboard is dismissed):
 * [first] follows whether the field is focused, and a new focus resets [second] (the keyboard was shown since).
 */
class StatePairLambda(
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val focused = (state as FocusState).isFocused
        if (first.value as Boolean != focused) {
            first.value = focused
            if (focused) {
                second.value = false
            }
        }
    }
}
