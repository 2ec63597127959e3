/*
 * Runs the same steps as CenteredTopConstraint, except that c receives 0.49 instead of 0.5. The
 * caller's margin still goes with the parent's d.
 */
package app.ui.lambda2

import b2.*

public class CenteredTopOffsetConstraint(@JvmField public val margin: Float) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        val centerHorizontally: androidx.constraintlayout.compose.VerticalAnchorable = it.d
        val parent: androidx.constraintlayout.compose.ConstrainedLayoutReference = it.c
        G0.j_2.r(centerHorizontally, parent.d, this.margin, 4)
        it.c(0.49f, parent)
    }
}
