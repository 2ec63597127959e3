// Library names: Offset's operations on packed values (x in the high 32 bits, y in the low 32) as compiled code calls
// them: scale(factor, offset) = offset * factor; shift(value, mask, offset) = offset.copy with the components that mask
// leaves at default (bit 1 x, bit 2 y) kept and the others set to value (`import geometry.scale` / `geometry.shift`).
package geometry

import androidx.compose.ui.geometry.Offset

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
private fun xOf(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun yOf(packed: Long) = Float.fromBits(packed.toInt())

fun Offset.Companion.scale(factor: Float, offset: Long): Long = pack(xOf(offset) * factor, yOf(offset) * factor)

fun Offset.Companion.shift(value: Float, mask: Int, offset: Long): Long =
    pack(if (mask and 1 != 0) xOf(offset) else value, if (mask and 2 != 0) yOf(offset) else value)
