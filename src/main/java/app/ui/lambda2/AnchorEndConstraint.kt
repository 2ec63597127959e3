package app.ui.lambda2

import b2.*

/**
 * Links e to anchor.e with margin 13 and d to anchor.d with margin 20.
 */
public class AnchorEndConstraint(@JvmField public val anchor: b2.d_2) : Function1<b2.c_2, Unit> {
    public override fun invoke(it: b2.c_2) {
        val end: androidx.constraintlayout.compose.HorizontalAnchorable = it.e
        val anchor: b2.d_2 = this.anchor
        b2.e_2.s(end, anchor.e, 13f, 4)
        G0.j_2.r(it.d, anchor.d, 20f, 4)
    }
}
