// Library names: TextFieldValue (androidx.compose.ui.text.input): annotatedText its AnnotatedString,
// TextFieldValue.copyDefault(value, annotatedString, selection, mask) its copy in compiled form (a clear bit of mask gives
// an argument: bit 0 annotatedString, bit 1 selection; the composition is kept).
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

val TextFieldValue.annotatedText: AnnotatedString get() = annotatedString

fun TextFieldValue.Companion.copyDefault(value: TextFieldValue, annotatedString: AnnotatedString?, selection: TextRange, mask: Int): TextFieldValue =
    value.copy(
        annotatedString = if (mask and 1 == 0 && annotatedString != null) annotatedString else value.annotatedString,
        selection = if (mask and 2 == 0) selection else value.selection,
    )
