package app.anim

import app.util7.Anchor
import app.util7.ConstrainScope
import app.util7.ConstrainedRef
import app.util7.ConstraintTarget

/**
 * Links the top and bottom to [parent]; the height spreads between its links.
 */
class FillConstraints(private val parent: ConstrainedRef) : (ConstrainScope) -> Unit {

    /**
     * With no margins, a spread height equals the parent's height.
     */
    override fun invoke(scope: ConstrainScope) {
        Anchor.linkTo(scope.top, parent.top, 0.0f, 6)
        Anchor.linkTo(scope.bottom, parent.bottom, 0.0f, 6)
        scope.height = ConstraintTarget(null, "spread")
    }
}
