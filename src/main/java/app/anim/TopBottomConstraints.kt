package app.anim

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item below the top of [top], above [bottom], aligned with the start of [top].
 */
class TopBottomConstraints(private val top: ConstrainedLayoutReference, private val bottom: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Top sits 26 below top's top and bottom meets bottom's top; start is inset 20.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.top, top.top, 26f, 4)
        linkTo(scope.bottom, bottom.top, 0.0f, 6)
        linkTo(scope.start, top.start, 20f, 4)
    }
}
