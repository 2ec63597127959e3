package app.ui.lambda2

import b2.*

/**
 * Same as the 0.5 version, but with bias 0.49, just off the middle.
 */
public class CenteredTopOffsetConstraint(@JvmField public val margin: Float) : Function1<b2.c_2, Unit> {
    public override fun invoke(it: b2.c_2) {
        val centerHorizontally: androidx.constraintlayout.compose.VerticalAnchorable = it.d
        val parent: b2.d_2 = it.c
        G0.j_2.r(centerHorizontally, parent.d, this.margin, 4)
        it.c(0.49f, parent)
    }
}
