/*
 * Places the three placeables from AspectRatioMeasurePolicy: the first at x 0 and firstY, and the
 * second and third centred in width by (width - placeable.a) / 2 at secondY and thirdY.
 */
package app.workout.review

import w1.*

class ColumnPlacementLambda(
    private val firstPlaceable: androidx.compose.ui.layout.Placeable,
    private val firstY: Int,
    private val secondPlaceable: androidx.compose.ui.layout.Placeable,
    private val width: Int,
    private val secondY: Int,
    private val thirdPlaceable: androidx.compose.ui.layout.Placeable,
    private val thirdY: Int
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {

    override fun invoke(layout: androidx.compose.ui.layout.Placeable.PlacementScope) {
        w1.k(layout, firstPlaceable, 0, firstY)
        w1.k(layout, secondPlaceable, (width - secondPlaceable.a) / 2, secondY)
        w1.k(layout, thirdPlaceable, (width - thirdPlaceable.a) / 2, thirdY)
    }
}
