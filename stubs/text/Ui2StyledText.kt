// Library names: TextRange in packed form (start high 32 bits, end low) as
// TextRangeFactory.create and TextRangeUtil.length (the distance between its ends).
package text

import kotlin.math.abs

object TextRangeFactory {
    @JvmStatic fun create(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

object TextRangeUtil {
    @JvmStatic fun length(range: Long): Int = abs((range and 0xffffffffL).toInt() - (range shr 32).toInt())
}
