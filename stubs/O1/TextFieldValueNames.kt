// Library names: TextFieldValue's composition range (c) as a text field's merged code compares it (app.guide4.GuideActionHandler2 kind 2).
package O1

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange

val TextFieldValue.c: TextRange? get() = composition
