// Library name: a packed Compose Offset or DpSize (two Floats in a Long, the first in the high bits) read apart under ui.unit.OffsetValues
// (ui.compose.CursorLayerContent: the cursor handle's minimum touch target size).
package ui.unit

object OffsetValues {
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
