/*
 * Handles hardware Backspace for a code field by deleting the last character itself, then updating
 * the plain text, the field's TextFieldValue and LoginViewModel's code through setCode, and
 * turning submit off.
 */
package app.guide

import account.login.LoginViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class BackspaceKeyHandler(
    private val onTextChanged: LoginViewModel,
    private val text: MutableState<String>,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val submitEnabled: MutableState<Boolean>,
) :
    (KeyEvent) -> Boolean {
    /**
     * Returns true for every Backspace key-down, even when the text is already empty, so the event
     * is consumed. Key-up events and other keys return false and pass on. Example: "1234" becomes
     * "123", with the selection collapsed at 3 so the cursor sits after the last character.
     */
    override fun invoke(it: KeyEvent): Boolean {
        val keyEvent = it.nativeKeyEvent
        return if (it.type == KeyEventType.KeyDown && Key(keyEvent.keyCode) == Key.Backspace
        ) {
            if (text.value.isNotEmpty()) {
                val newText = text.value.dropLast(1)
                text.value = newText
                textFieldValue.value = TextFieldValue(
                    text = newText,
                    selection = TextRange(newText.length, newText.length)
                )
                onTextChanged.setCode(newText)
                submitEnabled.value = false
            }
            true
        } else {
            false
        }
    }
}
