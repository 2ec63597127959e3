// Library names: Compose's geometry Rect, LayoutCoordinates, and
// boundsOf(coordinates) the window bounds that an onGloballyPositioned handler gives an autofill node
// (account.login.MultiActionFunction kind 9; `import layout.boundsOf`).
package layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

fun Rect.Companion.boundsOf(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
