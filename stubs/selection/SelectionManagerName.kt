// Library name: selection.SelectionManager is Compose foundation's internal TextFieldSelectionManager as account's
// ComposeLambda kind 8 drags a selection with it. Its stand-in app.ui.selection.TextFieldState holds both the manager's work
// and the legacy field state, so the manager's state is the same object and its updateSelection is computeSelection.
package selection

import adjust.AdjustmentMode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import app.ui.selection.TextFieldState

typealias SelectionManager = TextFieldState

/** The legacy field state that the manager serves (the same stand-in). */
val TextFieldState.state: TextFieldState get() = this

/** The manager's selection update during a drag: the selection's moving end goes to [position], adjusted by [adjustment]. */
fun TextFieldState.updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: AdjustmentMode) {
    val packed = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
    TextFieldState.computeSelection(this, value, packed, false, isStartOfSelection, adjustment, true)
}

/** The laid-out text's placement as kind 8 checks it (TextLayoutResultProxy's inner coordinates): a laid-out text has its size. */
fun TextLayoutResult.coordinates(): IntSize? = size
