// Library names: Compose's Placeable. LayoutScope stands in for the layout block of foundation's
// OffsetNode (internal: the MeasureScope's roundToPx as toPx, and its PlacementScope's place / placeRelative), as
// SwitchingFunction1's kinds 16/17 call it; nothing in the app makes one.
package placement

import androidx.compose.ui.layout.Placeable

interface LayoutScope {
    fun toPx(dp: Float): Int
    fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float)
    fun placeRelative(placeable: Placeable, x: Int, y: Int)
}
