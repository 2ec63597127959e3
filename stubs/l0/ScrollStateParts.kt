// Stand-in for ScrollState's private scroll bookkeeping as its scroll lambda (profile.ui.CallbackDispatcher kind 26)
// reads it, over the public API: a its value (f read, g move to), d its maximum (f), e the sub-pixel remainder carried
// between deltas (kept per state here; the real state keeps its own).
package l0

import androidx.compose.foundation.ScrollState
import java.util.WeakHashMap

class ScrollValue(private val state: ScrollState) {
    fun f(): Int = state.value

    /** Moves the state to [value] (the library clamps it to 0..maxValue). */
    fun g(value: Int) {
        state.dispatchRawDelta((value - state.value).toFloat())
    }
}

class ScrollMax(private val state: ScrollState) {
    fun f(): Int = state.maxValue
}

val ScrollState.a: ScrollValue get() = ScrollValue(this)

val ScrollState.d: ScrollMax get() = ScrollMax(this)

private val remainders = WeakHashMap<ScrollState, Float>()

var ScrollState.e: Float
    get() = synchronized(remainders) { remainders[this] ?: 0f }
    set(value) { synchronized(remainders) { remainders[this] = value } }
