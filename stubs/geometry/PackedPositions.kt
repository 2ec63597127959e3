// Library names: Compose geometry in packed Long form (x float bits high, y low) as compiled code passes it:
// LayoutCoordinates.screenToLocal(packed) answers the packed local position; Offsets.copy(y, mask, packed) is
// Offset.copy's compiled default form (mask bit 1: x kept from packed).
package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

fun LayoutCoordinates.screenToLocal(packed: Long): Long {
    val local = screenToLocal(unpack(packed))
    return (local.x.toRawBits().toLong() shl 32) or (local.y.toRawBits().toLong() and 0xffffffffL)
}

object Offsets {
    @JvmStatic fun copy(y: Float, mask: Int, packed: Long): Offset {
        val from = unpack(packed)
        return Offset(if (mask and 1 != 0) from.x else 0f, y)
    }
}

/** Rect.translate by a packed offset. */
fun androidx.compose.ui.geometry.Rect.translate(packed: Long): androidx.compose.ui.geometry.Rect = translate(unpack(packed))
