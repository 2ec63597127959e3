// Library names: Compose ui's text input edit commands (androidx.compose.ui.text.input) under input's names.
package input

typealias EditCommand = androidx.compose.ui.text.input.EditCommand
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
