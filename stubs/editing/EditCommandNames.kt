// Library names: Compose UI's text input edit commands under editing (what account.login.MultiActionFunction kinds 12
// and 28 name): SelectionChangeCommand = SetSelectionCommand, SurroundingDeleteCommand = DeleteSurroundingTextCommand,
// CodePointDeleteCommand = DeleteSurroundingTextInCodePointsCommand, ComposingRegionCommand = SetComposingRegionCommand;
// annotatedText = a text command's annotatedString (`import editing.annotatedText`).
package editing

import androidx.compose.ui.text.AnnotatedString

typealias EditCommand = androidx.compose.ui.text.input.EditCommand
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
typealias SetComposingTextCommand = androidx.compose.ui.text.input.SetComposingTextCommand
typealias SelectionChangeCommand = androidx.compose.ui.text.input.SetSelectionCommand
typealias SurroundingDeleteCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias CodePointDeleteCommand = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias ComposingRegionCommand = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias FinishComposingTextCommand = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias DeleteAllCommand = androidx.compose.ui.text.input.DeleteAllCommand

val androidx.compose.ui.text.input.CommitTextCommand.annotatedText: AnnotatedString get() = annotatedString

val androidx.compose.ui.text.input.SetComposingTextCommand.annotatedText: AnnotatedString get() = annotatedString
