// Library name: Compose ui-text's AnnotatedString.Builder as text.AnnotatedTextBuilder; toAnnotatedText = toAnnotatedString
// (`import text.toAnnotatedText`).
package text

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.Builder.toAnnotatedText(): AnnotatedString = toAnnotatedString()
