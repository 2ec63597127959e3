// Library names: Compose UI's text input edit commands under editing (what account.login.MultiActionFunction kinds 12
// and 28 name): SetSelectionCommand, DeleteSurroundingTextCommand,
// DeleteSurroundingTextInCodePointsCommand, SetComposingRegionCommand;
// annotatedText = a text command's annotatedString (`import editing.annotatedText`).
package editing

import androidx.compose.ui.text.AnnotatedString

typealias EditCommand = androidx.compose.ui.text.input.EditCommand

val androidx.compose.ui.text.input.CommitTextCommand.annotatedText: AnnotatedString get() = annotatedString

val androidx.compose.ui.text.input.SetComposingTextCommand.annotatedText: AnnotatedString get() = annotatedString
