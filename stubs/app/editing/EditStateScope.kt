// Library name: Compose foundation's internal TextFieldPreparedSelection (selection.PreparedSelection stands in for it, as
// MainLambda kind 9 moves its selection) as WorkoutLambdaDispatcher's key-input kind makes one: the field's value, its
// offset mapping, its layout and the state that keeps the x position of line moves.
package app.editing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import selection.PreparedSelection

@Suppress("UNUSED_PARAMETER")
fun EditStateScope(
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    layout: TextLayoutResult?,
    offsetCache: MutableState<Any?>
): PreparedSelection = PreparedSelection(value, layout, null, offsetCache)
