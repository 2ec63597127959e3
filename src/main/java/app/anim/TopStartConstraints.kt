package app.anim

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the start with [top] and places the top below the bottom of [start].
 */
class TopStartConstraints(private val top: ConstrainedLayoutReference, private val start: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Start is inset 20 from top's start; top meets start's bottom with no gap.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.start, top.start, 20f, 4)
        linkTo(scope.top, start.bottom, 0.0f, 6)
    }
}
