package app.anim

import app.util7.linkTo
import app.util7.ConstrainScope
import app.util7.ConstrainedRef

/**
 * Places the item below the top of [top], above [bottom], aligned with the start of [top].
 */
class TopBottomConstraints(private val top: ConstrainedRef, private val bottom: ConstrainedRef) : (ConstrainScope) -> Unit {

    /**
     * Top sits 26 below top's top and bottom meets bottom's top; start is inset 20.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.top, top.top, 26f, 4)
        linkTo(scope.bottom, bottom.top, 0.0f, 6)
        linkTo(scope.start, top.start, 20f, 4)
    }
}
