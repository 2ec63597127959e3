// Library name: TextRange(start, end) (androidx.compose.ui.text) as ranges.TextRanges.of.
package ranges

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic fun of(start: Int, end: Int): TextRange = TextRange(start, end)
}
