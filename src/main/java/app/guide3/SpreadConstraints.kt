/*
 * Stretches a constrained view vertically between parent margins of 15dp plus topOffset and 100dp
 * plus bottomOffset.
 */
package app.guide3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Implements the function type, so an instance can be handed directly to constrainAs as its
 * constraint block.
 */
class SpreadConstraints(
    val topOffset: Float,
    val bottomOffset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top, (15 + topOffset).dp)
        scope.bottom.linkTo(scope.parent.bottom, (100 + bottomOffset).dp)
        scope.height = Dimension.fillToConstraints
    }
}
