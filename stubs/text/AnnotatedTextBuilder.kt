// Library name: Compose ui-text's AnnotatedString.Builder; toAnnotatedText = toAnnotatedString
// (`import text.toAnnotatedText`).
package text

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.Builder.toAnnotatedText(): AnnotatedString = toAnnotatedString()
