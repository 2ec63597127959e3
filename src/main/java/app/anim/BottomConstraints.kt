package app.anim

import app.util7.Anchor
import app.util7.ConstrainScope
import app.util7.ConstrainedRef
import app.ui.text.AnchorLinker

/**
 * Aligns the start with [top] and places the bottom above the top of [bottom].
 */
class BottomConstraints(
    private val top: ConstrainedRef,
    private val bottom: ConstrainedRef
) : (ConstrainScope) -> Unit {

    /**
     * Start is inset 20 from top's start; bottom sits 4 above bottom's top.
     */
    override fun invoke(scope: ConstrainScope) {
        AnchorLinker.linkTo(scope.start, top.start, 20f, 4)
        Anchor.linkTo(scope.bottom, bottom.top, 4f, 4)
    }
}
