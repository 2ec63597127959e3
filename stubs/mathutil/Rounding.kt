// Library name: Compose's Offset.round() on a packed Offset (two Floats, x high and y low 32 bits) giving a packed
// IntOffset (two Ints the same way).
package mathutil

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object Rounding {
    @JvmStatic
    fun round(packedOffset: Long): Long {
        val x = Float.fromBits((packedOffset shr 32).toInt()).roundToInt()
        val y = Float.fromBits((packedOffset and 0xffffffffL).toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    /** Float.roundToLong (AnimationStepLambda's frame time). */
    @JvmStatic
    fun roundToLong(value: Float): Long = value.roundToLong()

    /** Float.roundToInt (SubscribePrivacyView's dp margin). */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
