/*
 * Draws content inside a box sized from size, and is called through the three-argument a(modifier,
 * composer, flags). First the flags are completed from the modifier, then composer.O decides
 * whether to emit or to skip. When emitting, the box node is set up and the color is picked from
 * colors.t or colors.u by selected. That color is passed through M0.b_2.y, and its Color value
 * goes to J0.x0_2.b together with Typography.g and content.
 */
package app.ui.graphics

import g1.*
import M0.*
import J0.g

class TintedContent(
    @JvmField val size: Float,
    @JvmField val colors: J0.r_2,
    @JvmField val selected: Boolean,
    @JvmField val content: Function2<*, *, *>
) : Pb.c_2 {
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as androidx.compose.ui.Modifier
        val composer = p2 as androidx.compose.runtime.Composer
        var changed = (p3 as Number).toInt()
        // When the bits under mask 6 are unset, 4 is added if composer.f(modifier) is true and 2
        // otherwise, so changed 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(modifier)) 4 else 2)
        }
        if (composer.O(changed and 1, (changed and 0x13) != 18)) {
            val size2 = Fd.e_2.f(modifier, size)
            val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, size2)
            val factory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, boxPolicy, y1.j_2.f)
            M0.b_2.z(composer, localMap, y1.j_2.e)
            val setHash = y1.j_2.g
            if (composer.S || composer.L() != hashCode) {
                com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setHash)
            }
            M0.b_2.z(composer, materialized, y1.j_2.d)
            composer.W(264799724)
            // The color is read inside the group keyed 264799724, which is closed right after
            // M0.b_2.y.
            val color = if (selected) colors.t else colors.u
            val animatedColor = M0.b_2.y(g1.s(color), composer)
            composer.p(false)
            J0.x0_2.b(
                (animatedColor.value as androidx.compose.ui.graphics.Color).a,
                (composer.j(J0.P0_2.b) as androidx.compose.material3.Typography).g,
                content,
                composer,
                0,
                4
            )
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }
}
