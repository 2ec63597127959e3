// Library name: foundation's KeyboardOptions in compiled form under the short name ui.compose.P_2(keyboardType, imeAction,
// mask), as app.auth.form.LoginFormContent builds its fields' options (6 Email, 8 NumberPassword, 1 Text; mask 123 leaves
// every other option at its default).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@Suppress("UNUSED_PARAMETER")
fun P_2(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions =
    if (mask and 8 == 0) KeyboardOptions(keyboardType = KeyboardType(keyboardType), imeAction = ImeAction(imeAction))
    else KeyboardOptions(keyboardType = KeyboardType(keyboardType))
