// Stands in for foundation 1.8's text context-menu data provider's position (TextContextMenuDataProvider.position; the
// served 1.7 has none) as app.actions.ActionDispatcher kind 1 calls it: A(destinationCoordinates) = where the menu stands
// in those coordinates.
package E0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

fun interface e_2 {
    fun A(destinationCoordinates: LayoutCoordinates): Offset
}
