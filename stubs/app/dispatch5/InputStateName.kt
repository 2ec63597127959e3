// Library name: Compose's TextFieldValue in compiled default form under app.dispatch5.InputState (text, packed selection,
// defaults mask: bit 4 leaves the composition at its default, none), as TextFieldActionLambda builds one.
package app.dispatch5

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("UNUSED_PARAMETER")
fun InputState(text: String, selection: Long, defaults: Int): TextFieldValue =
    TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()))

/** The type of that value (app.ui.text.TextInputBridge's states). */
typealias InputState = TextFieldValue
