package app.anim

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the start with [top] and places the bottom above the top of [bottom].
 */
class BottomConstraints(
    private val top: ConstrainedLayoutReference,
    private val bottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Start is inset 20 from top's start; bottom sits 4 above bottom's top.
     */
    override fun invoke(scope: ConstrainScope) {
        linkTo(scope.start, top.start, 20f, 4)
        linkTo(scope.bottom, bottom.top, 4f, 4)
    }
}
