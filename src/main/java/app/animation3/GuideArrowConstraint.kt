/*
 * Builds a ConstraintLayout constraint block chosen by kind. Every branch first calls c with 0.5f
 * and the anchor reference, then links d or f to the target vertical anchor.
 */
package app.animation3

import b2.*

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class GuideArrowConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val target: ConstraintLayoutBaseScope.VerticalAnchor,
    private val kind: Int,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) =
        when (kind) {
            FIRST -> {
                scope.c(0.5f, anchor)
                scope.d.linkTo(target, 42.dp)
            }
            SECOND -> {
                scope.c(0.5f, anchor)
                scope.d.linkTo(target, 90.dp)
            }
            else -> {
                scope.c(0.5f, anchor)
                scope.f.linkTo(target, 42.dp)
            }
        }

    /**
     * Only kinds 0 and 1 have their own branches. Any other value, such as 2 or -1, falls to the
     * else branch, which links f with 42.dp.
     */
    private companion object {
        const val FIRST = 0
        const val SECOND = 1
    }
}
