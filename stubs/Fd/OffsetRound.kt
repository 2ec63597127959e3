// Library name: Compose's Offset.round() (androidx.compose.ui.unit) as compiled code calls it, Fd.e_2.G(offset): the
// rounded IntOffset, packed (x high, y low). `import Fd.G` at the call site (app.actions.ActionDispatcher kind 1).
package Fd

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

fun e_2.G(offset: Offset): Long {
    val rounded = offset.round()
    return (rounded.x.toLong() shl 32) or (rounded.y.toLong() and 0xffffffffL)
}
