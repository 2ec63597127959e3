// Library name: Compose's LayoutCoordinates; size() is its size
// packed as compiled code reads it (width in the high 32 bits, height in the low).
package app.measure

fun androidx.compose.ui.layout.LayoutCoordinates.size(): Long =
    (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
