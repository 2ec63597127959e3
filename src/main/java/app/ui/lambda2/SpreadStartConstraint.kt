/*
 * Runs the same steps with the same values as SpreadEndConstraint: d at 16 against it.c's d, e and
 * g at 0 and 6, and a "spread" o_2 passed to d.
 */
package app.ui.lambda2

import b2.*

public object SpreadStartConstraint : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        val start: androidx.constraintlayout.compose.VerticalAnchorable = it.d
        val centerHorizontally: androidx.constraintlayout.compose.ConstrainedLayoutReference = it.c
        G0.j_2.r(start, centerHorizontally.d, 16f, 4)
        b2.e_2.s(it.e, centerHorizontally.e, 0f, 6)
        b2.e_2.s(it.g, centerHorizontally.g, 0f, 6)
        it.d(b2.o_2(null, "spread"))
    }
}
