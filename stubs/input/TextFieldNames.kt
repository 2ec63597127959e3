// Library names: Compose's text-field value types under input's names, as MainLambda's text-field kinds (5, 6, 8, 9)
// use them: TextFieldValue (content its annotatedString; copyOf its copy in compiled form, the packed
// selection given), OffsetMapping (toTransformed = originalToTransformed), CommitTextCommand,
// TextInputSession (update = updateState).
package input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

val TextFieldValue.content: AnnotatedString get() = annotatedString

@Suppress("UNUSED_PARAMETER")
fun TextFieldValue.Companion.copyOf(value: TextFieldValue, text: AnnotatedString, selection: Long, mask: Int): TextFieldValue =
    value.copy(text, TextRange((selection shr 32).toInt(), (selection and 0xffffffffL).toInt()))

fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)

fun TextInputSession.update(oldValue: TextFieldValue?, newValue: TextFieldValue) = updateState(oldValue, newValue)
