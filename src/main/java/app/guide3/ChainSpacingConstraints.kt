/*
 * Supplies constrainAs blocks that place a view relative to one anchor ref, with dp gaps
 * multiplied by spacing; kind selects the arrangement. Instances are kept by remember per key, and
 * the layout library calls invoke with the view's ConstrainScope.
 */
package app.guide3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainSpacingConstraints(
    private val anchorReference: ConstrainedLayoutReference,
    private val spacing: Float,
    private val kind: Int
) : Function1<ConstrainScope, Unit> {

    /**
     * The argument order differs from the primary constructor; this constructor fixes kind to 0.
     */
    constructor(spacing: Float, anchorReference: ConstrainedLayoutReference) : this(anchorReference, spacing, 0)

    override fun invoke(c: ConstrainScope) {
        when (kind) {
            0 -> {
                c.start.linkTo(c.parent.start, (85 * spacing).dp)
                c.end.linkTo(c.parent.end, 0.dp)
                c.width = Dimension.fillToConstraints
                c.top.linkTo(anchorReference.top, 0.dp)
                c.bottom.linkTo(anchorReference.bottom, 0.dp)
            }
            // The view is centered on the parent and its bottom is also linked 15*spacing dp above
            // the anchor's top. Kind 5 applies the same links, and kinds 2, 4 and 6 share the
            // 30*spacing link below the anchor.
            1 -> {
                c.centerTo(c.parent)
                c.bottom.linkTo(anchorReference.top, (15 * spacing).dp)
            }
            2 -> {
                c.top.linkTo(anchorReference.bottom, (30 * spacing).dp)
            }
            3 -> {
                c.centerTo(c.parent)
                c.top.linkTo(anchorReference.bottom, (15 * spacing).dp)
            }
            4 -> {
                c.top.linkTo(anchorReference.bottom, (30 * spacing).dp)
            }
            5 -> {
                c.centerTo(c.parent)
                c.bottom.linkTo(anchorReference.top, (15 * spacing).dp)
            }
            6 -> {
                c.top.linkTo(anchorReference.bottom, (30 * spacing).dp)
            }
            else -> {
                c.centerTo(c.parent)
                c.top.linkTo(anchorReference.bottom, (36 * spacing).dp)
            }
        }
    }
}
