// Stand-ins for Compose foundation's text field internals (internal in foundation: no app type may name them) under
// the short names that the app's compiled-form code uses: F_2 the text handle (Handle: Cursor, SelectionStart,
// SelectionEnd, in the library's order); j0_2 the text field scroller position, whose offset and maximum float
// states are a and b (f() reads, g(value) writes).
package ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

enum class F_2 { Cursor, SelectionStart, SelectionEnd }

class j0_2(initial: Float = 0f) {
    @JvmField val a = ScrollerValue(mutableFloatStateOf(initial))
    @JvmField val b = ScrollerValue(mutableFloatStateOf(0f))
}

/** One of a scroller position's float states. */
class ScrollerValue(private val state: MutableFloatState) {
    fun f(): Float = state.floatValue

    fun g(value: Float) {
        state.floatValue = value
    }
}
