// Library name: Compose's Offset packed into one Long (x's float bits high, y's low), as its value class
// holds it; `offset.offset` in compiled code reads that packed value (packedValue is internal to the library).
package geometry

import androidx.compose.ui.geometry.Offset

val Offset.offset: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
