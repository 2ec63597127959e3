/*
 * Stateless constraint block. d is paired with it.c's d at 51 and f with it.c's f at 20. Then e
 * receives an o_2 built from "spread", and c receives 0.5 with it.c.
 */
package app.ui.lambda2

import b2.*

public object SpreadCenterConstraint : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(it: androidx.constraintlayout.compose.ConstrainScope) {
        val start: androidx.constraintlayout.compose.VerticalAnchorable = it.d
        val centerHorizontally: androidx.constraintlayout.compose.ConstrainedLayoutReference = it.c
        G0.j_2.r(start, centerHorizontally.d, 51f, 4)
        G0.j_2.r(it.f, centerHorizontally.f, 20f, 4)
        it.e(b2.o_2(null, "spread"))
        it.c(0.5f, centerHorizontally)
    }
}
