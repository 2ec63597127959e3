// Library name: Compose's TextFieldValue as app.actions.ActionDispatcher2 (the post-workout feedback's input) names it:
// TextInputValue(text, selection, mask) its compiled constructor (a set mask bit leaves that argument at its default;
// see TextFieldState), content its annotated string.
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

typealias TextInputValue = TextFieldValue

fun TextInputValue(text: String?, selection: Long, mask: Int): TextFieldValue = TextFieldState(text ?: "", selection, mask)

val TextFieldValue.content: AnnotatedString get() = annotatedString
