// Stand-in for the receiver of Compose's text input edit commands (the platform text input session's onEditCommand
// callback, internal to compose-ui/foundation), as account.login.MultiActionFunction kind 12 hands a command on.
package input

import androidx.compose.ui.text.input.EditCommand

fun interface EditCommandSink {
    fun onEditCommand(command: EditCommand)
}
