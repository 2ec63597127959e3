@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.lambda2

import app.util7.r_2
import kotlin.jvm.internal.Lambda

/**
 * Both variants pass the receiver and measurer to b2.t.a unchanged.
 */
public class ConstrainAction(
    @JvmField public val measurer: r_2,
    @JvmField public val variant: Int
) : Lambda<Unit>(1), Function1<G1.j_2, Unit> {
    public override fun invoke(p1: G1.j_2) {
        when (variant) {
            0 -> {
                b2.t.a(p1, measurer)
            }
            else -> {
                b2.t.a(p1, measurer)
            }
        }
    }
}
