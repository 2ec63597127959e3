// Library names: kotlin.ranges' coerceIn under ranges.Ranges: clamp(value, min, max), clampTo(value, range) with the
// app's app.range.ClosedFloatRange (start, endInclusive).
package ranges

import app.range.ClosedFloatRange

object Ranges {
    @JvmStatic fun clamp(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    @JvmStatic fun clampTo(value: Float, range: ClosedFloatRange): Float = value.coerceIn(range.start, range.endInclusive)

    /** clamp under the name app.core.AppUtils' progress ring calls. */
    @JvmStatic fun coerceIn(value: Float, minimum: Float, maximum: Float): Float = clamp(value, minimum, maximum)

    /** The larger of two values (kotlin.comparisons.maxOf; the progress ring compares Dp). */
    @JvmStatic fun <T : Comparable<T>> maxOf(a: T, b: T): T = kotlin.comparisons.maxOf(a, b)
}
