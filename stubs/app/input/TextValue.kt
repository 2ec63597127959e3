// Stands in for Compose foundation's internal text-field value as the legacy text field's semantics node hands it to
// onValueChange (app.screens.MultiLambda kind 1): its annotated text, the selection packed as a Long (start in the high
// 32 bits, end in the low) and the composition range (null when none); content is the text's plain string.
package app.input

import androidx.compose.ui.text.AnnotatedString

data class TextValue(val text: AnnotatedString, val selection: Long, val composition: Long?)

val AnnotatedString.content: String get() = text
