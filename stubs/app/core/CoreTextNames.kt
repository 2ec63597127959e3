// Library internal as app.core.AppUtils.adjustCursorOffset reads it, in app.core's package: the laid-out text's annotated
// string (TextLayoutResult.layoutInput.text).
package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

val TextLayoutResult.annotatedText: AnnotatedString
    get() = layoutInput.text
