/*
 * Constraint block that places a child's top and start 10 inside the top and start of parentRef;
 * the popup card uses it to pin its close box to the image.
 */
package app.activitytemplate

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import constraints.HorizontalAnchorable
import layouthelpers.LayoutHelpers

class ConstraintLinkLambda(@JvmField val parentRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val top = c.top
        val ref = parentRef
        val refTop = ref.top
        val margin = 10f
        HorizontalAnchorable.linkToDefault(top, refTop, margin, 4)
        LayoutHelpers.linkVertical(c.start, ref.start, margin, 4)
    }
}
