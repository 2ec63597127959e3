// Library names: Compose's TextRange in its packed Long form (start in the high 32 bits, end in the low), as
// app.helpers.AppUtils' compiled text-field code passes it: TextRanges.zero/isCollapsed, TextRangeBuilder.of, and
// MultiParagraph.getRangeForRect(rect, granularity, strategy) answering the packed range.
package text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmField val zero: Long = 0L
    @JvmStatic fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
    /** TextRangeBuilder.of under the name the code fields call. */
    @JvmStatic fun of(start: Int, end: Int): Long = TextRangeBuilder.of(start, end)
}

object TextRangeBuilder {
    @JvmStatic fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

fun MultiParagraph.getRangeForRect(rect: Rect, granularity: Int, inclusion: androidx.compose.ui.text.TextInclusionStrategy): Long {
    val range: TextRange = getRangeForRect(
        rect, if (granularity == 1) TextGranularity.Word else TextGranularity.Character, inclusion
    )
    return TextRangeBuilder.of(range.start, range.end)
}
