package app.place

import androidx.compose.ui.layout.Placeable

/** A layout's placement block, by kind: 12 places the measured child at the layout's origin (MultiLambda kind 12). */
class PlaceAction(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            12 -> with(scope) { placeable.placeRelative(0, 0) }
            else -> throw IllegalStateException("PlaceAction kind $kind")
        }
    }
}
