// Stand-in for Compose's packed Offset as a value holder (packedValue: x in the high, y in the low 32 bits as Float
// bits); isInvalid tells a packed value whose coordinates are not finite numbers.
package geometry

class Point(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isInvalid(packedValue: Long): Boolean {
            val x = Float.fromBits((packedValue shr 32).toInt())
            val y = Float.fromBits((packedValue and 0xffffffffL).toInt())
            return !(x.isFinite() && y.isFinite())
        }
    }
}
