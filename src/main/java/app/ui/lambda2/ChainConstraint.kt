package app.ui.lambda2

import b2.*

/**
 * Links e to startAnchor.g with margin 2 and d to endAnchor.d with margin 20.
 */
public class ChainConstraint(@JvmField public val startAnchor: b2.d_2, @JvmField public val endAnchor: b2.d_2) : Function1<b2.c_2, Unit> {
    public override fun invoke(it: b2.c_2) {
        b2.e_2.s(it.e, this.startAnchor.g, 2f, 4)
        G0.j_2.r(it.d, this.endAnchor.d, 20f, 4)
    }
}
