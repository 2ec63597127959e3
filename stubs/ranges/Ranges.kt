// Library names: kotlin.ranges' coerceIn under ranges.Ranges: clamp(value, min, max), clampTo(value, range) with the
// app's app.range.ClosedFloatRange (start, endInclusive).
package ranges

import app.range.ClosedFloatRange

object Ranges {
    @JvmStatic fun clamp(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    @JvmStatic fun clampTo(value: Float, range: ClosedFloatRange): Float = value.coerceIn(range.start, range.endInclusive)
}
