package selection

import androidx.compose.runtime.MutableState

/**
 * A consent row's checkbox tap (OnboardingContentLambda's row kind): flips the row's Boolean in the list of checked
 * states, setting a new list so the rows redraw.
 */
class ToggleOptionLambda(private val selectedStates: MutableState<Any?>, private val index: Int) : () -> Unit {
    override fun invoke() {
        val states = (selectedStates.value as List<*>).toMutableList()
        states[index] = !(states[index] as Boolean)
        selectedStates.value = states
    }
}
