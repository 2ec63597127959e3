// Library name: Compose's TextRange under text.OffsetRange: a boxed range holds its packed Long (start in the high
// 32 bits, end in the low), and the companion reads a packed range (isCollapsed, min, max), as MainLambda's
// text-field kinds (6, 9) use it; a TextRange is read the same way.
package text

import androidx.compose.ui.text.TextRange

class OffsetRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
        @JvmStatic fun end(range: Long): Int = (range and 0xffffffffL).toInt()
        @JvmStatic fun isCollapsed(range: Long): Boolean = start(range) == end(range)
        @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))
        @JvmStatic fun max(range: Long): Int = maxOf(start(range), end(range))
        @JvmStatic fun isCollapsed(range: TextRange): Boolean = range.collapsed
        @JvmStatic fun min(range: TextRange): Int = range.min
        @JvmStatic fun max(range: TextRange): Int = range.max
        @JvmStatic fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }
}
