package app.anim

import app.util7.linkTo
import app.util7.ConstrainScope
import app.util7.ConstrainedRef

/**
 * Aligns the start with [top] and places the top below the bottom of [start].
 */
class TopStartConstraints(private val top: ConstrainedRef, private val start: ConstrainedRef) : (ConstrainScope) -> Unit {

    /**
     * Start is inset 20 from top's start; top meets start's bottom with no gap.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.start, top.start, 20f, 4)
        linkTo(scope.top, start.bottom, 0.0f, 6)
    }
}
