// Stands in for Compose foundation's selection range as ResourceHolder kind 3 keeps it (the range its selection
// manager last applied): start and end offsets; matches/isCollapsed read packed TextRanges (start high, end low).
// TextRanges.pack is TextRange(start, end) packed (SwitchFunction1).
package textrange

class SelectionRange(val start: Int, val end: Int) {
    val collapsed: Boolean get() = start == end
    val reversed: Boolean get() = start > end
    val packed: Long get() = TextRanges.pack(start, end)

    companion object {
        @JvmStatic fun matches(range: SelectionRange, packed: Long): Boolean = range.packed == packed
        @JvmStatic fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}

object TextRanges {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
