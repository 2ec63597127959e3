package app.workout.review

import w1.*

class ColumnPlacementLambda(
    private val firstPlaceable: w1.b0_2,
    private val firstY: Int,
    private val secondPlaceable: w1.b0_2,
    private val width: Int,
    private val secondY: Int,
    private val thirdPlaceable: w1.b0_2,
    private val thirdY: Int
) : Function1<w1.a0_2, Unit> {

    override fun invoke(layout: w1.a0_2) {
        w1.k(layout, firstPlaceable, 0, firstY)
        // Centred horizontally, e.g. width 400 and placeable 300 give x = 50.
        w1.k(layout, secondPlaceable, (width - secondPlaceable.a) / 2, secondY)
        w1.k(layout, thirdPlaceable, (width - thirdPlaceable.a) / 2, thirdY)
    }
}
