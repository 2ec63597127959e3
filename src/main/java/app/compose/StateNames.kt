package app.compose

import androidx.compose.runtime.MutableState

/** Sets the state's value (app.plan.ui.StateAction kind 15). */
fun <T> MutableState<T>.updateValue(value: T) {
    this.value = value
}
