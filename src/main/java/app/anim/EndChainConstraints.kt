package app.anim

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.util7.ConstraintTarget

/**
 * Links the bottom, start and end to [first]; the width spreads between its links.
 */
class EndChainConstraints(private val first: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Bottom sits 7 above first's bottom; width is first's width minus 16, e.g. 300 gives 284.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.bottom, first.bottom, 7f, 4)
        linkTo(scope.start, first.start, 8f, 4)
        linkTo(scope.end, first.end, 8f, 4)
        scope.width = ConstraintTarget(null, "spread")
    }
}
