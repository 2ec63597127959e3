package app.activitytemplate

import app.util7.ConstrainScope
import app.util7.ConstrainedRef
import constraints.HorizontalAnchorable
import layouthelpers.LayoutHelpers

/**
 * Pins this element's top and start to the referenced element's top and start, each with a 10f
 * margin.
 */
class ConstraintLinkLambda(@JvmField val parentRef: ConstrainedRef) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        val top = c.top
        val ref = parentRef
        val refTop = ref.top
        val margin = 10f
        HorizontalAnchorable.linkToDefault(top, refTop, margin, 4)
        LayoutHelpers.linkVertical(c.start, ref.start, margin, 4)
    }
}
