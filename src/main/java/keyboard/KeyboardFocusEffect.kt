package keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ComposeSlotBlock kind 28's effect, keyed on the keyboard's visibility while the field is focused: a shown
 * keyboard is noted in [shownSinceFocus]; once it hides after that, the focus is cleared.
 */
class KeyboardFocusEffect(
    val keyboardVisible: Boolean,
    val focusManager: FocusManager,
    val shownSinceFocus: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (keyboardVisible) {
            shownSinceFocus.value = true
        } else if (shownSinceFocus.value == true) {
            focusManager.clearFocus()
        }
    }
}
