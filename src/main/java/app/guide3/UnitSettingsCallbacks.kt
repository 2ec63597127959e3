/*
 * Implements five callbacks over two shared states, picked by kind. Each casts its argument to the
 * type its kind expects, so an argument of the wrong type throws ClassCastException. Kinds 1, 2
 * and 4 return disposer objects instead of Unit.
 */
package app.guide3

import M0.*
import e1.b
import app.common.StateUpdater
import app.effects.CallbackDisposer
import app.effects.StateDisposer
import app.events.CallbackRegistry
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Callbacks working on a pair of states; [kind] selects the behaviour.
 */
class UnitSettingsCallbacks(val firstState: MutableState<Any?>, val secondState: MutableState<Any?>, val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val second = secondState
        val first = firstState
        return when (kind) {
            0 -> {
                val amount = value as Float
                second.value = true
                first.value = amount
                Unit
            }
            1 -> StateDisposer(first, second, 0)
            2 -> StateDisposer(first, second, 1)
            3 -> {
                val focusState = value as FocusState
                val wasFocused = first.value as Boolean
                val state = focusState as FocusState
                // first changes only when b() differs from its stored Boolean, and second is
                // cleared only when that change is to true.
                if (wasFocused != state.b()) {
                    first.value = state.b()
                    if (first.value as Boolean) {
                        second.value = false
                    }
                }
                Unit
            }
            4 -> {
                val listener = StateUpdater(second, 23)
                // Only listen while there is something pending
                if (!(first.value as Collection<*>).isEmpty()) {
                    CallbackRegistry.callbacks.add(listener)
                    second.value = true
                }
                // The disposer gets the same listener instance on every call, even when the
                // collection was empty and nothing was added.
                CallbackDisposer(11, first, listener)
            }
            else -> {
                // Any kind other than 0 to 4 lands here, storing the text in first and resetting
                // second to an empty string.
                val text = value as String
                first.value = text
                second.value = ""
                Unit
            }
        }
    }
}
