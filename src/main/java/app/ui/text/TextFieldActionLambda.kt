/*
 * Runs one of four text-field actions chosen by an integer kind, always against the same
 * ChooseCombiner. Kinds 0 and 2 apply the text of an AnnotatedString to the plan state; kind 0
 * also raises two flags first. Kind 1 adds the current layout value to a caller-supplied list, and
 * kind 3 inserts text at the cursor or over the selection. Each branch returns a Boolean telling
 * whether the action was carried out.
 */
package app.ui.text

import app.dispatch2.TextRanges
import app.dispatch5.InputState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

/**
 * kind selects the branch in invoke; any value other than 0, 1 or 2 runs the insert action.
 */
class TextFieldActionLambda(val owner: ChooseCombiner, val kind: Int) : (Any?) -> Any? {

    /**
     * The token is not stored; this constructor only fixes the kind at 3.
     */
    constructor(owner: ChooseCombiner, token: ActionToken) : this(owner, 3)

    override fun invoke(argument: Any?): Any? {
        val combiner = owner
        when (kind) {
            0    -> {
                val event = argument as AnnotatedString
                // Both flags are set before the text is applied, so anything observing them
                // already sees true while the new text is applied.
                combiner.planState.flag.value = true
                combiner.planState.selectedFlow.value = true
                ChooseCombiner.applyText(combiner.planState, event.text, combiner.useTextFieldValue)
                return true
            }
            1    -> {
                val list = argument as kotlin.collections.MutableList<Any?>
                // When no layout is available the list stays unchanged and the call returns false.
                if (combiner.planState.layout() != null) {
                    val layout = combiner.planState.layout()!!
                    list.add(layout.value)
                    return true
                }
                return false
            }
            2    -> {
                val event = argument as AnnotatedString
                ChooseCombiner.applyText(combiner.planState, event.text, combiner.useTextFieldValue)
                return true
            }
            else -> { // case 3
                val event = argument as AnnotatedString
                // When useTextFieldValue is false nothing is changed and the result is false.
                return if (combiner.useTextFieldValue) {
                    val editor = combiner.planState.editor
                    if (editor != null) {
                        // Composition is finished before the commit, so the inserted text replaces
                        // nothing that is still composing; a cursor position of 1 places the caret
                        // after the committed text.
                        val list = kotlin.collections.listOf(FinishComposingTextCommand(), CommitTextCommand(event, 1))
                        val state = combiner.planState
                        val processor = state.editProcessor
                        val onValueChange = state.onValueChange
                        val newValue = processor.apply(list)
                        editor.update(null, newValue)
                        onValueChange.invoke(newValue)
                    } else {
                        val pending = combiner.pending
                        val text = pending.text.text
                        val selection = pending.selection
                        // The selection is packed into a Long: start in the high 32 bits, end in
                        // the low 32. For example, text "hello" with start 1 and end 3 and the
                        // inserted text "XY" gives "hXYlo". replaceRange throws if end is before
                        // start.
                        val replaced = text.replaceRange(
                            (selection shr 32).toInt(),
                            (selection and 0xFFFFFFFFL).toInt(),
                            event
                        ).toString()
                        val start = (combiner.pending.selection shr 32).toInt()
                        // The caret is collapsed just after the inserted text: start 1 plus length
                        // 2 gives offset 3 in "hXYlo".
                        val cursor = event.text.length + start
                        val range = TextRanges.collapsed(cursor, cursor)
                        combiner.planState.onValueChange.invoke(InputState(replaced, range, 4))
                    }
                    true
                } else false
            }
        }
    }
}
