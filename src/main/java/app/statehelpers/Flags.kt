package app.statehelpers

import androidx.compose.runtime.MutableState

/** A Boolean state's value (app.actions.StateGetter kind 7 flips it with writeFlag's counterpart). */
fun readFlag(state: MutableState<Any?>): Boolean = state.value as Boolean

/** Sets a Boolean state (StateGetter kind 8 clears it). */
fun writeFlag(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
