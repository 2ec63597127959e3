package Tg

import androidx.compose.runtime.MutableState

/**
 * A merged no-argument action over one state (hh.ComposeLambda): kind 18 flips a Boolean state (kind 4's toggle), kind
 * 27 says whether any flag of a list state is set (kind 23's option list: its confirm button's colour and enabled state
 * read it through derivedStateOf).
 */
class w_2(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        27 -> (state.value as List<*>).any { it == true }
        else -> throw IllegalArgumentException("w_2 kind $kind is not written")
    }
}
