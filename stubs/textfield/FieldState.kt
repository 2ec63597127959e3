// Stand-ins for Compose foundation's internal legacy text-field classes, as MainLambda's text-field kinds (6, 9) read
// them (nothing in the app makes one): FieldState = LegacyTextFieldState (its layout, highlight ranges and paint,
// keyboard actions), LayoutProxy/FieldLayout/FieldLayoutInput/FieldTextStyle/FieldSpanStyle = the laid-out text as
// the draw reads it, ActivityState = KeyCommand, ScrollTarget = TextFieldKeyInput (its selection manager, undo
// manager and edit commands).
package textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.util7.Anchor
import style.Foreground
import style.NoForeground
import text.OffsetRange

class FieldState {
    var layout: LayoutProxy? = null
    fun layoutProxy(): LayoutProxy? = layout
    /** The ranges drawn highlighted (selection preview) and dimmed (deletion preview), as OffsetRange. */
    val highlightRange: MutableState<Any?> = mutableStateOf(OffsetRange(0L))
    val dimRange: MutableState<Any?> = mutableStateOf(OffsetRange(0L))
    val highlightPaint = HighlightPaint()
    var highlightColor: Long = Color.Unspecified.value.toLong()
    val keyboardActions = FieldKeyboardActions()
}

/** Compose's Paint with its colour set from a packed value. */
class HighlightPaint(paint: Paint = Paint()) : Paint by paint {
    fun setColor(packed: Long) { color = graphics.ColorValues(packed) }
}

class LayoutProxy(val layout: FieldLayout)

class FieldLayout(val result: TextLayoutResult) {
    val input: FieldLayoutInput get() = FieldLayoutInput(FieldTextStyle(result.layoutInput.style), overflowNumber(result.layoutInput.overflow))
    val paragraphs: MultiParagraph get() = result.multiParagraph
    /** The laid-out size packed: width in the high 32 bits, height in the low. */
    val size: Long get() = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)
    fun pathForRange(start: Int, end: Int): Path = result.getPathForRange(start, end)

    /** TextOverflow as its number: 1 Clip, 2 Ellipsis, 3 Visible. */
    private fun overflowNumber(overflow: TextOverflow): Int = when (overflow) {
        TextOverflow.Visible -> 3
        TextOverflow.Ellipsis -> 2
        else -> 1
    }
}

/** The paragraphs ran past their line limit. */
val MultiParagraph.didOverflow: Boolean get() = didExceedMaxLines

class FieldLayoutInput(val style: FieldTextStyle, val overflow: Int)

class FieldTextStyle(private val textStyle: TextStyle) {
    fun color(): Long = textStyle.color.value.toLong()
    val spanStyle: FieldSpanStyle get() = FieldSpanStyle(textStyle.toSpanStyle())
}

class FieldSpanStyle(private val span: SpanStyle) {
    val foreground: Foreground
        get() {
            val brush = span.brush
            return when {
                brush != null -> object : Foreground {
                    override fun brush(): Brush = brush
                    override fun alpha(): Float = span.alpha
                    override fun color(): Long = Color.Unspecified.value.toLong()
                }
                span.color != Color.Unspecified -> object : Foreground {
                    override fun brush(): Brush? = null
                    override fun alpha(): Float = span.color.alpha
                    override fun color(): Long = span.color.value.toLong()
                }
                else -> NoForeground.instance
            }
        }
    val decoration: TextDecoration? get() = span.textDecoration
    val shadow: Shadow? get() = span.shadow
    val drawStyle: DrawStyle? get() = span.drawStyle
}

/** The field's keyboard actions: handler.dispatcher runs the action set for an IME action. */
class FieldKeyboardActions {
    val handler = Handler()

    class Handler {
        val dispatcher = ImeActionRunner()
    }
}

class ImeActionRunner {
    val actions = HashMap<ImeAction, () -> Unit>()

    /** Runs the action set for [imeAction]; false when none is set. */
    fun runAction(imeAction: ImeAction): Boolean {
        val action = actions[imeAction] ?: return false
        action()
        return true
    }
}

/** The key commands of a text field, in the order that MainLambda kind 9 switches on. */
enum class ActivityState {
    COPY, PASTE, CUT, LEFT_CHAR, RIGHT_CHAR, LEFT_WORD, RIGHT_WORD, PREV_PARAGRAPH, NEXT_PARAGRAPH, UP, DOWN,
    PAGE_UP, PAGE_DOWN, LINE_START, LINE_END, LINE_LEFT, LINE_RIGHT, HOME, END, DELETE_PREV_CHAR, DELETE_NEXT_CHAR,
    DELETE_PREV_WORD, DELETE_NEXT_WORD, DELETE_FROM_LINE_START, DELETE_TO_LINE_END, NEW_LINE, TAB, SELECT_ALL,
    SELECT_LEFT_CHAR, SELECT_RIGHT_CHAR, SELECT_LEFT_WORD, SELECT_RIGHT_WORD, SELECT_PREV_PARAGRAPH,
    SELECT_NEXT_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END, SELECT_LINE_LEFT, SELECT_LINE_RIGHT, SELECT_UP,
    SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END, DESELECT, UNDO, REDO, CHARACTER_PALETTE, NONE;

    /** The command edits the text (only an editable field runs it; WorkoutLambdaDispatcher's key-input kind checks it). */
    val flag: Boolean
        get() = this == PASTE || this == CUT || this == NEW_LINE || this == TAB || this == UNDO || this == REDO ||
            this == CHARACTER_PALETTE || name.startsWith("DELETE_")
}

/** The field's key input: edit commands go through its processor and out to onValueChange. */
class ScrollTarget(
    val state: FieldState,
    val selectionManager: SelectionManager,
    val onValueChange: (TextFieldValue) -> Unit,
    val singleLine: Boolean = false,
    val imeAction: ImeAction = ImeAction.Default,
    val undoManager: UndoManager? = null,
    private val processor: EditProcessor = EditProcessor(),
) {
    fun apply(commands: List<EditCommand>) {
        val newValue = processor.apply(commands)
        undoManager?.record(newValue)
        onValueChange(newValue)
    }
}

/** Copy, paste and cut of the field's selection through the clipboard. */
class SelectionManager(var value: TextFieldValue, val onValueChange: (TextFieldValue) -> Unit, val clipboard: ClipboardManager?) {
    private val selected: AnnotatedString get() = value.annotatedString.subSequence(value.selection.min, value.selection.max)

    fun copy(cancelSelection: Boolean) {
        if (value.selection.collapsed) return
        clipboard?.setText(selected)
        if (cancelSelection) update(value.annotatedString, value.selection.max)
    }

    fun paste() {
        val pasted = clipboard?.getText() ?: return
        val text = value.annotatedString
        update(text.subSequence(0, value.selection.min) + pasted + text.subSequence(value.selection.max, text.length), value.selection.min + pasted.length)
    }

    fun cut() {
        if (value.selection.collapsed) return
        clipboard?.setText(selected)
        val text = value.annotatedString
        update(text.subSequence(0, value.selection.min) + text.subSequence(value.selection.max, text.length), value.selection.min)
    }

    private fun update(text: AnnotatedString, cursor: Int) {
        value = TextFieldValue(text, TextRange(cursor))
        onValueChange(value)
    }
}

/** The field's undo history: undoHead and redoHead are linked entries (next, value), storedChars their text length. */
class UndoManager {
    var undoHead: Anchor? = null
    var redoHead: Anchor? = null
    var storedChars = 0

    /** Records [value] as the newest undo entry; a new entry drops the redo history. */
    fun record(value: TextFieldValue) {
        undoHead = Anchor(27, undoHead, value)
        storedChars += value.text.length
        redoHead = null
    }
}
