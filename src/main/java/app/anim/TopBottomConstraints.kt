package app.anim

import app.util7.Anchor
import app.util7.ConstrainScope
import app.util7.ConstrainedRef
import app.ui.text.AnchorLinker

/**
 * Places the item below the top of [top], above [bottom], aligned with the start of [top].
 */
class TopBottomConstraints(private val top: ConstrainedRef, private val bottom: ConstrainedRef) : (ConstrainScope) -> Unit {

    /**
     * Top sits 26 below top's top and bottom meets bottom's top; start is inset 20.
     */
    override fun invoke(scope: ConstrainScope) {
        Anchor.linkTo(scope.top, top.top, 26f, 4)
        Anchor.linkTo(scope.bottom, bottom.top, 0.0f, 6)
        AnchorLinker.linkTo(scope.start, top.start, 20f, 4)
    }
}
