// Stands in for Compose foundation's internal CoreTextFieldSemanticsModifierNode (the legacy text field's semantics),
// with only what its setSelection action (app.screens.MultiLambda kind 1) touches: the field's value, whether it is
// enabled, the visual transformation's offset mapping, the selection manager and the state that takes a new value.
// Nothing in the app makes one.
package app.textfield

import androidx.compose.ui.text.input.OffsetMapping
import app.input.TextValue
import app.ui.selection.TextFieldState

class TextFieldNode(
    @JvmField var value: TextValue,
    @JvmField val enabled: Boolean,
    @JvmField val offsetMapping: Mapping,
    @JvmField val selectionManager: TextFieldState,
    @JvmField val state: ValueSink,
) {
    /** The visual transformation's mapping: toOriginal maps an offset in the shown text back to the value's. */
    class Mapping(private val mapping: OffsetMapping) {
        fun toOriginal(offset: Int): Int = mapping.transformedToOriginal(offset)
    }

    /** Where a new value goes: the field's onValueChange. */
    class ValueSink(@JvmField val onValueChange: (TextValue) -> Unit)
}
