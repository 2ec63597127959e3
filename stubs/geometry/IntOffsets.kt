// Library name: Compose's IntOffset built from its packed value (x in the high 32 bits, y in the low 32 bits), as
// compiled code constructs it.
package geometry

fun IntOffset(packedValue: Long): androidx.compose.ui.unit.IntOffset =
    androidx.compose.ui.unit.IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
