/*
 * Constraint block linking two references: the scope's e is paired with startAnchor's g at 2, and
 * the scope's d with endAnchor's d at 20.
 */
package app.ui.lambda2

import b2.*

public class ChainConstraint(@JvmField public val startAnchor: androidx.constraintlayout.compose.ConstrainedLayoutReference, @JvmField public val endAnchor: androidx.constraintlayout.compose.ConstrainedLayoutReference) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        b2.e_2.s(it.e, this.startAnchor.g, 2f, 4)
        G0.j_2.r(it.d, this.endAnchor.d, 20f, 4)
    }
}
