// Library name: Kotlin's ranges (kotlin.ranges.RangesKt) under the short name Vb.k_2: d(value, min, max) = coerceIn (Int), c the same for Float,
// f(value, range) = coerceIn a float range; Vb.f_2 = ClosedFloatingPointRange<Float>.
package Vb

typealias f_2 = ClosedFloatingPointRange<Float>

object k_2 {
    @JvmStatic fun d(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
    @JvmStatic fun c(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)
    @JvmStatic fun f(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> = value.coerceIn(range)
    /** from until to (the indices of a size-to collection). */
    @JvmStatic fun j(from: Int, to: Int): IntRange = from until to
}
