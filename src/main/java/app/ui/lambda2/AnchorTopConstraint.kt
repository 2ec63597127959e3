/*
 * Constraint block shaped like AnchorEndConstraint but built on member g: the scope's horizontal
 * anchorable g is paired with the anchor's g at 16, and d with the anchor's d at 20.
 */
package app.ui.lambda2

import b2.*

public class AnchorTopConstraint(@JvmField public val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        val end: androidx.constraintlayout.compose.HorizontalAnchorable = it.g
        val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference = this.anchor
        b2.e_2.s(end, anchor.g, 16f, 4)
        G0.j_2.r(it.d, anchor.d, 20f, 4)
    }
}
