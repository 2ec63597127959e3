// Library name: kotlin.math's MathKt under its compiled short name (b = Float.roundToInt, c = Double.roundToLong).
package Rb

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object c_2 {
    @JvmStatic fun b(value: Float): Int = value.roundToInt()
    @JvmStatic fun c(value: Double): Long = value.roundToLong()
}
