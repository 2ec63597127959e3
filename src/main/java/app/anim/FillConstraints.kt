package app.anim

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.util7.ConstraintTarget

/**
 * Links the top and bottom to [parent]; the height spreads between its links.
 */
class FillConstraints(private val parent: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * With no margins, a spread height equals the parent's height.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.top, parent.top, 0.0f, 6)
        linkTo(scope.bottom, parent.bottom, 0.0f, 6)
        scope.height = ConstraintTarget(null, "spread")
    }
}
