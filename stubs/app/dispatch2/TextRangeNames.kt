// Library names: Compose's TextRange under app.dispatch2's names, packed as a Long (start in the high 32 bits, end in
// the low): TextColor is a boxed range (start/end/equalsRange its compiled statics; DefaultValue the class's $stable
// int); TextLayoutBuilder and TextRanges are TextRangeKt (range/packRange/of/collapsed = TextRange(start, end); start/end/equals
// of packed ranges).
package app.dispatch2

class TextColor(@JvmField val packedValue: Long) {
    val start: Int get() = start(packedValue)
    val end: Int get() = end(packedValue)

    override fun equals(other: Any?): Boolean = other is TextColor && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        @JvmField val DefaultValue: Int = 0
        @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
        @JvmStatic fun end(range: Long): Int = range.toInt()
        @JvmStatic fun equalsRange(a: Long, b: Long): Boolean = a == b
        /** start/end of a TextRange that is not packed (a TextFieldValue's selection). */
        @JvmStatic fun start(range: androidx.compose.ui.text.TextRange): Int = range.start
        @JvmStatic fun end(range: androidx.compose.ui.text.TextRange): Int = range.end
    }
}

object TextLayoutBuilder {
    @JvmStatic fun range(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    @JvmStatic fun packRange(start: Int, end: Int): Long = range(start, end)
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun end(range: Long): Int = range.toInt()
    @JvmStatic fun equals(a: Long, b: Long): Boolean = a == b
}

/** TextRange(start, end) packed, under the names MultiLambda kind 1 (of) and TextFieldActionLambda (collapsed) call. */
object TextRanges {
    @JvmStatic fun of(start: Int, end: Int): Long = TextLayoutBuilder.range(start, end)
    @JvmStatic fun collapsed(start: Int, end: Int): Long = TextLayoutBuilder.range(start, end)
}
