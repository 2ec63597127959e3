/*
 * Constraint block that pairs the scope's vertical anchorable d with the parent reference's d at
 * the given margin, then calls c with 0.5 and that parent reference.
 */
package app.ui.lambda2

import b2.*

public class CenteredTopConstraint(@JvmField public val margin: Float) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        val centerHorizontally: androidx.constraintlayout.compose.VerticalAnchorable = it.d
        val parent: androidx.constraintlayout.compose.ConstrainedLayoutReference = it.c
        G0.j_2.r(centerHorizontally, parent.d, this.margin, 4)
        it.c(0.5f, parent)
    }
}
