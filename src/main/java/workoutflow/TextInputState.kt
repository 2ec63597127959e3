package workoutflow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

/**
 * A text field's input state (app.subscribe2.SwitchFunction1 kind 7 takes an edit, cut to 1000 grapheme clusters):
 * the value it shows, whether it is locked, and the keyboard session while one is open. A locked field or one
 * without a session drops edits.
 */
class TextInputState(initial: TextFieldValue = TextFieldValue()) {
    val valueState: MutableState<TextFieldValue> = mutableStateOf(initial)
    var locked = false
    var session: TextInputSession? = null

    fun isLocked(): Boolean = locked

    fun inputSession(): TextInputSession? = session
}
