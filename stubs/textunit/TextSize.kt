// Library names: Compose's packed TextUnit as app.workout.review.ValueHolder writes it to a Parcel: TextSize.rawType the
// type bits (packed and 0xFF00000000: 0 unspecified, 1 shl 32 sp, 2 shl 32 em), TextSize.value the float in the low
// 32 bits, TextSizeType.isSame the type comparison.
package textunit

object TextSize {
    @JvmStatic
    fun rawType(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextSizeType {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b
}
