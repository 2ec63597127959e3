package app.ui.lambda2

import b2.*

/**
 * Links d to parent.d with the given margin, then applies bias 0.5.
 */
public class CenteredTopConstraint(@JvmField public val margin: Float) : Function1<b2.c_2, Unit> {
    public override fun invoke(it: b2.c_2) {
        val centerHorizontally: androidx.constraintlayout.compose.VerticalAnchorable = it.d
        val parent: b2.d_2 = it.c
        G0.j_2.r(centerHorizontally, parent.d, this.margin, 4)
        it.c(0.5f, parent)
    }
}
