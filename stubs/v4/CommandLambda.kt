// Stands in for Compose foundation's internal delete-command lambdas of a text field's key input, as MainLambda
// kind 9 hands them to PreparedSelection.commandsFor: 23 the previous character, 24 the next character, 25 the
// previous word, 26 the next word, 27 back to the line's start, 28 on to the line's end (null: nothing to delete).
package v4

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import selection.PreparedSelection

class CommandLambda(val kind: Int) : (PreparedSelection) -> EditCommand? {
    override fun invoke(selection: PreparedSelection): EditCommand? {
        val cursor = selection.cursor()
        val target: Int? = when (kind) {
            23 -> selection.previousChar(cursor)
            24 -> selection.nextChar(cursor)
            25 -> selection.previousWordOffset()
            26 -> selection.nextWordOffset()
            27 -> selection.lineStartOffset()
            28 -> selection.lineEndOffset()
            else -> null
        }
        return when {
            target == null || target == cursor -> null
            target < cursor -> DeleteSurroundingTextCommand(cursor - target, 0)
            else -> DeleteSurroundingTextCommand(0, target - cursor)
        }
    }
}
