// Stands in for Compose foundation's internal CoreTextFieldSemanticsModifierNode and LegacyTextFieldState as the text
// field's semantics actions (TextFieldActionLambda: set text, text layout, insert text at the cursor) use them:
// ChooseCombiner is the node (planState the field's state, pending its current value, useTextFieldValue: the field
// takes edits, enabled and not read-only), TextFieldPlanState the state (flag justAutofilled, selectedFlow the autofill
// highlight, layout() the laid-out text, editor the input session, editProcessor, onValueChange), TextLayoutHolder the
// layout result proxy, FieldValue the value as the node reads it (text, packed selection), ActionToken the marker of
// the lambda's secondary constructor.
package app.ui.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

class ActionToken

class FieldValue(val text: AnnotatedString, val selection: Long) {
    constructor(value: TextFieldValue) : this(value.annotatedString, packRange(value.selection))

    companion object {
        fun packRange(range: TextRange): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }
}

class TextLayoutHolder(val value: TextLayoutResult)

class TextFieldPlanState(var onValueChange: (TextFieldValue) -> Unit) {
    val flag: MutableState<Boolean> = mutableStateOf(false)
    val selectedFlow: MutableState<Boolean> = mutableStateOf(false)
    var layoutResult: TextLayoutHolder? = null
    var editor: TextInputSession? = null
    val editProcessor = EditProcessor()

    fun layout(): TextLayoutHolder? = layoutResult
}

/** Hands the new value to the input session (updateState). */
fun TextInputSession.update(oldValue: TextFieldValue?, newValue: TextFieldValue) = updateState(oldValue, newValue)

class ChooseCombiner(val planState: TextFieldPlanState, var pending: FieldValue, val useTextFieldValue: Boolean) {
    companion object {
        /**
         * The text from the semantics replaces the field's text, the cursor after it: through the edit processor and
         * the input session while one is open, else straight to onValueChange. Nothing happens when the field takes
         * no edits.
         */
        fun applyText(state: TextFieldPlanState, text: String, useTextFieldValue: Boolean) {
            if (!useTextFieldValue) return
            val editor = state.editor
            if (editor != null) {
                val newValue = state.editProcessor.apply(listOf(DeleteAllCommand(), CommitTextCommand(text, 1)))
                editor.update(null, newValue)
                state.onValueChange(newValue)
            } else {
                state.onValueChange(TextFieldValue(text, TextRange(text.length)))
            }
        }
    }
}
