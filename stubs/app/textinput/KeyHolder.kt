// Stands in for Compose foundation's internal TextFieldKeyInput (a legacy text field's hardware-key handling) under the names
// WorkoutLambdaDispatcher's key-input kind reads: field = the prepared-selection state (the x position kept by line moves),
// flag = editable, deadKeys = the dead-key combiner, dispatch = apply edit commands, mapper = the key mapping, state = the
// field's value, layoutState = its layout, history = the undo manager. Nothing in the app makes one.
package app.textinput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textfield.ActivityState

class KeyHolder(
    @JvmField val state: TextFieldValue,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
    @JvmField val mapper: KeyMapper,
    @JvmField val flag: Boolean = true,
    @JvmField val offsetMapping: OffsetMapping = OffsetMapping.Identity,
    @JvmField val layoutState: LayoutState = LayoutState(),
    @JvmField val history: History? = null,
) {
    @JvmField
    val field: MutableState<Any?> = mutableStateOf(null)

    @JvmField
    val deadKeys = DeadKeys()

    private val processor = EditProcessor().also { it.reset(state, null) }

    /** Applies the edit commands to the field's value and hands the result on. */
    fun dispatch(commands: List<EditCommand>) {
        onValueChange(processor.apply(commands))
    }

    /** The accent of a dead key, kept until the next key arrives. */
    class DeadKeys {
        var pendingDeadChar: Int? = null
    }

    /** Maps a key event to a text-field command, or null when the key has none. */
    fun interface KeyMapper {
        fun map(event: android.view.KeyEvent): ActivityState?
    }

    /** The field's latest layout. */
    class LayoutState(var result: TextLayoutResult? = null) {
        fun layoutResult(): TextLayoutResult? = result
    }

    /** The undo history: forceSnapshot makes the next change its own undo step. */
    class History {
        var forceSnapshot = false
    }
}

/** The Android key event a Compose key event wraps. */
val androidx.compose.ui.input.key.KeyEvent.key: android.view.KeyEvent
    get() = nativeKeyEvent
