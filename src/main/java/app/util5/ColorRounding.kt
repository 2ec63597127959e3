package app.util5

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Rounding to the nearest whole number, halves up (as [kotlin.math.roundToInt]); NaN throws
 * IllegalArgumentException, infinities clamp to the type's range.
 */
object ColorRounding {
    @JvmStatic fun round(value: Float): Int = value.roundToInt()
    @JvmStatic fun round(value: Double): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()
    @JvmStatic fun roundToLong(value: Float): Long = value.roundToLong()

    /** A percentage already scaled to 0..100, as a whole number. */
    @JvmStatic fun roundToPercent(value: Float): Int = value.roundToInt()
}
