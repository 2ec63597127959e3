// Stands in for Compose foundation's internal TextFieldPreparedSelection, as MainLambda kind 9 (a text field's key
// commands) moves its selection: the selection is packed (start in the high 32 bits, end in the low), moves collapse
// it at the new offset and extendSelection() keeps the first selection's start; offsetCache holds the x position
// that line moves keep.
package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import text.OffsetRange
import textfield.LayoutProxy
import java.text.BreakIterator

class PreparedSelection(
    val value: TextFieldValue,
    val layout: TextLayoutResult? = null,
    val layoutProxy: LayoutProxy? = null,
    val offsetCache: MutableState<Any?> = mutableStateOf(null),
) {
    val annotated: AnnotatedString get() = value.annotatedString
    private val original = OffsetRange.of(value.selection.start, value.selection.end)
    var selection: Long = original
    private val text: String get() = annotated.text
    private val end: Int get() = OffsetRange.end(selection)

    fun setSelection(start: Int, end: Int) {
        selection = OffsetRange.of(start, end)
    }

    /** The selection runs from the first selection's start to the moved end. */
    fun extendSelection() {
        selection = OffsetRange.of(OffsetRange.start(original), end)
    }

    fun isLeftToRight(): Boolean = layout?.getParagraphDirection(end)?.let { it == ResolvedTextDirection.Ltr } ?: true

    fun moveCursorLeft() = moveTo(if (isLeftToRight()) previousChar(end) else nextChar(end))

    fun moveCursorRight() = moveTo(if (isLeftToRight()) nextChar(end) else previousChar(end))

    fun previousWordOffset(): Int? = layout?.let { boundary(BreakIterator.getWordInstance(), end, false) }

    fun nextWordOffset(): Int? = layout?.let { boundary(BreakIterator.getWordInstance(), end, true) }

    fun previousParagraph() {
        offsetCache.value = null
        if (text.isEmpty()) return
        val min = OffsetRange.min(selection)
        var start = text.lastIndexOf('\n', min - 1) + 1
        if (start == min && start != 0) start = text.lastIndexOf('\n', start - 2) + 1
        moveTo(start)
    }

    fun nextParagraph() {
        offsetCache.value = null
        if (text.isEmpty()) return
        val max = OffsetRange.max(selection)
        var stop = paragraphEnd(max)
        if (stop == max && stop != text.length) stop = paragraphEnd(stop + 1)
        moveTo(stop)
    }

    fun lineStart() {
        offsetCache.value = null
        layout?.let { moveTo(it.getLineStart(it.getLineForOffset(end))) }
    }

    fun lineEnd() {
        offsetCache.value = null
        layout?.let { moveTo(it.getLineEnd(it.getLineForOffset(end), true)) }
    }

    /** The offset [lines] lines away at the kept x position. */
    fun lineOffset(layout: TextLayoutResult, lines: Int): Int {
        val line = layout.getLineForOffset(end) + lines
        if (line < 0) return 0
        if (line >= layout.lineCount) return text.length
        val x = offsetCache.value as Float? ?: layout.getCursorRect(end).left.also { offsetCache.value = it }
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2
        return layout.getOffsetForPosition(Offset(x, y))
    }

    /** The offset one visible height ([pages] pages) away. */
    fun pageOffset(proxy: LayoutProxy, pages: Int): Int {
        val result = proxy.layout.result
        val cursor = result.getCursorRect(end)
        return result.getOffsetForPosition(Offset(cursor.left, cursor.top + pages * result.size.height))
    }

    /** A selection is deleted; with none, the command that [command] makes (null: nothing to do). */
    fun commandsFor(command: (PreparedSelection) -> EditCommand?): List<EditCommand>? =
        if (!OffsetRange.isCollapsed(selection)) listOf(CommitTextCommand("", 0)) else command(this)?.let { listOf(it) }

    fun previousChar(offset: Int): Int = boundary(BreakIterator.getCharacterInstance(), offset, false)

    fun nextChar(offset: Int): Int = boundary(BreakIterator.getCharacterInstance(), offset, true)

    fun lineStartOffset(): Int? = layout?.let { it.getLineStart(it.getLineForOffset(end)) }

    fun lineEndOffset(): Int? = layout?.let { it.getLineEnd(it.getLineForOffset(end), true) }

    fun cursor(): Int = end

    private fun paragraphEnd(offset: Int): Int = text.indexOf('\n', offset).let { if (it < 0) text.length else it }

    private fun moveTo(offset: Int) {
        offsetCache.value = null
        if (text.isNotEmpty()) setSelection(offset, offset)
    }

    private fun boundary(iterator: BreakIterator, offset: Int, forward: Boolean): Int {
        iterator.setText(text)
        val next = if (forward) {
            if (offset >= text.length) BreakIterator.DONE else iterator.following(offset)
        } else {
            if (offset <= 0) BreakIterator.DONE else iterator.preceding(offset)
        }
        return if (next == BreakIterator.DONE) (if (forward) text.length else 0) else next
    }
}
