// Library name: compose-ui's TextFieldValue (annotated = its annotatedString), as app.util7's
// toExtractedText reads it.
package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

val TextFieldValue.annotated: AnnotatedString get() = annotatedString
