/*
 * Provides fixed constrainAs blocks that pin a view's edges to its parent with no margin; kind
 * selects which edges, and the companion keeps one shared instance for each kind from 0 to 6.
 */
package app.guide3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintAlignment(private val kind: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(c: ConstrainScope) {
        when (kind) {
            0 -> {
                c.start.linkTo(c.parent.start, 0.dp)
                c.top.linkTo(c.parent.top, 0.dp)
            }
            // Kinds 1 and 4 set only a bottom link; kinds 2 and 5 set only a top link.
            1 -> {
                c.bottom.linkTo(c.parent.bottom, 0.dp)
            }
            2 -> {
                c.top.linkTo(c.parent.top, 0.dp)
            }
            3 -> {
                c.top.linkTo(c.parent.top, 0.dp)
                c.start.linkTo(c.parent.start, 0.dp)
                c.end.linkTo(c.parent.end, 0.dp)
            }
            4 -> {
                c.bottom.linkTo(c.parent.bottom, 0.dp)
            }
            5 -> {
                c.top.linkTo(c.parent.top, 0.dp)
            }
            else -> {
                c.bottom.linkTo(c.parent.bottom, 0.dp)
                c.start.linkTo(c.parent.start, 0.dp)
                c.end.linkTo(c.parent.end, 0.dp)
            }
        }
    }

    /**
     * Each instance holds nothing but kind, so one can be reused for every layout pass.
     * bottomEndAnchor has kind 6, which no branch names, so it takes the else links: bottom, start
     * and end.
     */
    companion object {
        val topStart = ConstraintAlignment(0)
        val bottomEnd = ConstraintAlignment(1)
        val startEnd = ConstraintAlignment(2)
        val startChain = ConstraintAlignment(3)
        val endChain = ConstraintAlignment(4)
        val bottomAnchor = ConstraintAlignment(5)
        val bottomEndAnchor = ConstraintAlignment(6)
    }
}
