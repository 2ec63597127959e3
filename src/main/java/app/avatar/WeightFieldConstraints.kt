package app.avatar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Places the unit label at the end of the parent, vertically centered.
 */
object WeightFieldConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.end.linkTo(parent.end, margin = 16.dp)
        // Linking both top and bottom to the parent centres the label vertically.
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
