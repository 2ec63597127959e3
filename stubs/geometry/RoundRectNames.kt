// Library name: Compose's RoundRect (androidx.compose.ui.geometry.RoundRect) under geometry, with its corner radii as
// packed Longs (x in the high 32 bits, y in the low; CornerRadius's packing) as graphics.AndroidPath's copy reads them.
package geometry

import androidx.compose.ui.geometry.CornerRadius

typealias RoundRect = androidx.compose.ui.geometry.RoundRect

private fun CornerRadius.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

val androidx.compose.ui.geometry.RoundRect.topLeft: Long get() = topLeftCornerRadius.packed()
val androidx.compose.ui.geometry.RoundRect.topRight: Long get() = topRightCornerRadius.packed()
val androidx.compose.ui.geometry.RoundRect.bottomRight: Long get() = bottomRightCornerRadius.packed()
val androidx.compose.ui.geometry.RoundRect.bottomLeft: Long get() = bottomLeftCornerRadius.packed()
