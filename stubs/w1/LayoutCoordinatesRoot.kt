// Library name: LayoutCoordinates.localToRoot on packed Offsets, as compiled code calls it `coordinates.y(offset)` (the
// guide's ComposeLambda 23: where the draggable node stands, to tell its own movement; `import w1.*`).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package w1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.y(offset: Long): Long = localToRoot(Offset(offset)).packedValue
