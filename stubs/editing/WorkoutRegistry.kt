// Library name: Compose's EditProcessor, as MainLambda kind 8 (the text field's edit
// commands) applies a list of edit commands to it and gets the new TextFieldValue.
package editing

import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("UNCHECKED_CAST")
fun EditProcessor.apply(commands: List<*>): TextFieldValue = apply(commands as List<androidx.compose.ui.text.input.EditCommand>)
