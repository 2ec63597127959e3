// Stands in for Compose foundation's internal legacy TextFieldSelectionManager (selection drags, handles, toolbar and
// the context menu's cut/copy/paste/select-all of a text field), with only the members that its merged users touch:
// app.holder.ResourceHolder kind 3, app.screens.MultiLambda kind 9, account's ComposeLambda kinds 8/9 (as
// textfield.TextFieldManager) and the Java lambdas and continuations of this package. Nothing in the app makes one.
package app.ui.selection

import adjust.AdjustmentMode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.dispatch2.TextColor
import handles.HandleState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import textfield.SelectionManager
import textrange.SelectionRange

class TextFieldState(
    @JvmField var onValueChange: (TextFieldValue) -> Unit = {},
    var clipboard: ClipboardManager? = null,
) {
    /** The field's current value. */
    var value: TextFieldValue by mutableStateOf(TextFieldValue())
    /** The value as it stood at the last selection change (select all keeps only its selection). */
    @JvmField var selectionState: TextFieldValue = TextFieldValue()
    /** The range last selected as a whole (select all), boxed. */
    @JvmField var cursorOffset: TextColor? = null
    @JvmField var cursorVisible: Boolean = true
    /** The menu's autofill request, when the field offers one. */
    @JvmField var onDismissRequest: (() -> Unit)? = null
    /** The laid-out text, null until the field is laid out. */
    var layoutResult: TextLayoutResult? by mutableStateOf(null)
    var focused = false
    val editable: MutableState<Boolean> = mutableStateOf(true)
    var visualTransformation: VisualTransformation = VisualTransformation.None
    val clipEntry: State<ClipEntry?> = mutableStateOf(null)
    var handleState: HandleState = HandleState.None
        private set
    var toolbarVisible = false
        private set
    /** A drag over the text: each move extends the selection's end to the pointer. */
    val gestureHandler = GestureHandler()

    fun hasFocus(): Boolean = focused
    fun currentValue(): TextFieldValue = value

    fun setHandleState(state: HandleState) { handleState = state }
    fun setToolbarVisible(visible: Boolean) { toolbarVisible = visible }

    /** Shows the selection handles (a cursor handle for a collapsed selection) and, if asked, the toolbar. */
    fun enterSelectionMode(showToolbar: Boolean) {
        handleState = if (value.selection.collapsed) HandleState.Cursor else HandleState.Selection
        toolbarVisible = showToolbar
    }

    fun updateSelectionMode(showToolbar: Boolean) = enterSelectionMode(showToolbar)

    private fun menu() = SelectionManager(value, { value = it; onValueChange(it) }, clipboard)

    /** The menu's cut. */
    fun updateCursor() = menu().cut()
    /** The menu's copy; [cancelSelection] collapses the selection after it. */
    fun updateVisibility(cancelSelection: Boolean) = menu().copy(cancelSelection)
    /** The menu's paste. */
    fun updateHandles() = menu().paste()

    /** The handle's position in the field, packed as an Offset (x high, y low): the bottom of the cursor at that end. */
    fun getHandlePosition(isStart: Boolean): Long {
        val layout = layoutResult ?: return 0L
        val offset = if (isStart) value.selection.start else value.selection.end
        val x = layout.getHorizontalPosition(offset, true)
        val y = layout.getLineBottom(layout.getLineForOffset(offset))
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The cursor's rectangle at the selection start, once the text is laid out. */
    suspend fun awaitCursorLayout(): Rect = awaitLayout(this).getCursorRect(value.selection.start)

    inner class GestureHandler {
        fun onMove(position: Offset) {
            val packed = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
            computeSelection(this@TextFieldState, value, packed, false, false, null, true)
        }
    }

    companion object {
        /** Waits until the field is laid out and answers the layout. */
        @JvmStatic
        suspend fun awaitLayout(state: TextFieldState): TextLayoutResult = snapshotFlow { state.layoutResult }.filterNotNull().first()

        @JvmStatic
        fun createValue(text: AnnotatedString, selection: Long): TextFieldValue = TextFieldValue(text, unpack(selection))

        /** The value's selection packed (start high, end low). */
        @JvmStatic
        fun selectionOf(value: TextFieldValue): Long = textrange.TextRanges.pack(value.selection.start, value.selection.end)

        /** TextFieldValue's copy in compiled form: a set bit of mask keeps that argument's default (1 text, 2 selection). */
        @JvmStatic
        fun copyValue(value: TextFieldValue, text: AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
            value.copy(
                annotatedString = if (mask and 1 == 0 && text != null) text else value.annotatedString,
                selection = if (mask and 2 == 0) unpack(selection) else value.selection,
            )

        /** Selects [range] in the field's current value. */
        @JvmStatic
        fun applySelection(state: TextFieldState, range: SelectionRange) {
            val newValue = state.value.copy(selection = TextRange(range.start, range.end))
            state.value = newValue
            state.onValueChange(newValue)
        }

        /**
         * Moves the selection to the text offset under [position] (a packed Offset): a new selection starts there, a
         * start-handle drag moves the start, any other drag the end; [adjustment] then adjusts the range. A changed
         * range goes out to onValueChange. Answers the range packed (start high, end low); without a layout, the
         * value's own selection.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun computeSelection(
            state: TextFieldState, value: TextFieldValue, position: Long, isStartHandle: Boolean,
            isStartOfSelection: Boolean, adjustment: AdjustmentMode?, isTouchBased: Boolean,
        ): Long {
            val layout = state.layoutResult ?: return selectionOf(value)
            val offset = layout.getOffsetForPosition(
                Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt()))
            )
            val start = if (isStartOfSelection || isStartHandle) offset else value.selection.start
            val end = if (isStartOfSelection || !isStartHandle) offset else value.selection.end
            var range = textrange.TextRanges.pack(start, end)
            if (adjustment != null) range = adjustment.adjust(layout, range, isStartHandle)
            if (range != selectionOf(value)) {
                val newValue = value.copy(selection = unpack(range))
                state.value = newValue
                state.onValueChange(newValue)
            }
            return range
        }

        private fun unpack(range: Long): TextRange = TextRange((range shr 32).toInt(), range.toInt())
    }
}
