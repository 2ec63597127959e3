package app.anim

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import app.util7.ConstraintTarget

/**
 * Links the top to the parent's top and start/end to the parent's with a margin of 20;
 * the width spreads between its links.
 */
object SpreadChainConstraints : (ConstrainScope) -> Unit {

    /**
     * Start and end sit 20 inside the parent, so a spread width is the parent width minus 40, e.g.
     * 360 gives 320.
     */
    override fun invoke(scope: ConstrainScope) {
        val first = scope.top
        val first2 = scope.parent
        linkTo(first, first2.top, 0.0f, 6)
        linkTo(scope.start, first2.start, 20f, 4)
        linkTo(scope.end, first2.end, 20f, 4)
        scope.width = ConstraintTarget(null, "spread")
    }
}
