/*
 * Constraint block that links a child's bottom, end and start 16 inside parentRef and gives it a
 * spread width, so it stretches between the two side links. The popup card uses it to anchor its
 * action button to the image.
 */
package app.activitytemplate

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import constraints.Dimension
import constraints.HorizontalAnchorable
import layouthelpers.LayoutHelpers

class ConstraintSpreadLambda(@JvmField val parentRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val bottom = c.bottom
        val ref = parentRef
        val refBottom = ref.bottom
        val margin = 16f
        HorizontalAnchorable.linkToDefault(bottom, refBottom, margin, 4)
        LayoutHelpers.linkVertical(c.end, ref.end, margin, 4)
        LayoutHelpers.linkVertical(c.start, ref.start, margin, 4)
        c.width = Dimension(null, "spread")
    }
}
