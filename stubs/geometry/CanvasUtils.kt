// Library name: Compose's Size (androidx.compose.ui.geometry, a packed pair of floats);
// dimension(packed) is its minDimension, the smaller of width and height.
package geometry

import androidx.compose.ui.geometry.Size
import kotlin.math.min

fun Size.Companion.dimension(packed: Long): Float =
    min(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
