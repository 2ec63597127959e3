// Library names: Compose's TextFieldValue in compiled form as text.TextFieldState (the code and focus fields of
// account.login.ComposeLambda): TextFieldState(text, selection, mask) its constructor, TextFieldState.copy(value,
// annotatedString, selection, mask) its copy, with the selection a packed TextRange (start high, end low) and a set
// bit of mask leaving that argument at its default (bit 0 the text, bit 1 the selection, bit 2 the composition).
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias TextFieldState = TextFieldValue

private fun unpack(selection: Long): TextRange = TextRange((selection shr 32).toInt(), selection.toInt())

fun TextFieldState(text: String, selection: Long, mask: Int): TextFieldValue =
    TextFieldValue(if (mask and 1 == 0) text else "", if (mask and 2 == 0) unpack(selection) else TextRange.Zero)

fun TextFieldValue.Companion.copy(value: TextFieldValue, annotatedString: AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
    value.copy(
        annotatedString = if (mask and 1 == 0 && annotatedString != null) annotatedString else value.annotatedString,
        selection = if (mask and 2 == 0) unpack(selection) else value.selection,
    )
