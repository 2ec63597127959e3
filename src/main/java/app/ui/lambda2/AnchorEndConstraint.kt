/*
 * Constraint block run on a ConstrainScope: it pairs the scope's horizontal anchorable e with the
 * anchor's e at 13, and the scope's d with the anchor's d at 20.
 */
package app.ui.lambda2

import b2.*

public class AnchorEndConstraint(@JvmField public val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        val end: androidx.constraintlayout.compose.HorizontalAnchorable = it.e
        val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference = this.anchor
        b2.e_2.s(end, anchor.e, 13f, 4)
        G0.j_2.r(it.d, anchor.d, 20f, 4)
    }
}
