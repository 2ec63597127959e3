/*
 * Emits a clickable box around modifier, extended with MinimumInteractiveModifier.a, with a ripple
 * built from TouchTargetSize, role G1.g_2(0) and the caller's enabled and onClick values. The box
 * content passes the value read from J0.f_2.a back through alphaLocal.a to M0.b_2.a, together with
 * af.a_2.a. The dirty flags merge changed with bits for onClick and modifier, and composer.O then
 * chooses between emitting and composer.R(). On either path, the restart scope, if present, gets a
 * lambda holding onClick, modifier, enabledState and changed.
 */
package app.ui.graphics

import M0.*
import J0.a
import Z0.d
import material.MinimumInteractiveModifier

object TouchTargetBox {
    @JvmField
    val TouchTargetSize = 24f

    @JvmStatic
    fun TouchTarget(
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        modifier: androidx.compose.ui.Modifier,
        onClick: () -> Unit,
        enabled: Boolean
    ) {
        var enabledState = enabled
        composer.Y(1316660641)
        // 4 or 2 records onClick, 32 or 16 records modifier, and 0xd80 is always set. With changed
        // 0 and both checks true, dirty is 0xda4.
        val dirty = (if (composer.h(onClick)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16) or 0xd80
        // Emits only when composer.O returns true for bit 1 and (dirty and 0x2493) != 9362.
        if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            val interactive = modifier.d(MinimumInteractiveModifier.a)
            val ripple = J0.T_2.a(TouchTargetSize, 4, 0L)
            val role = G1.g_2(0)
            // The clickable receives the caller's enabled value, and the restart scope below captures
            // the same value.
            enabledState = enabled
            val clickable = androidx.compose.foundation.a_2.c(interactive, null, ripple, enabledState, role, onClick, 8)
            val boxPolicy = q0.r_2.d(Z0.c_2.e, false)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, clickable)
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
            composer.W(-1874697310)
            val alphaLocal = J0.f_2.a
            val alpha = (composer.j(alphaLocal) as Number).toFloat()
            composer.p(false)
            M0.b_2.a(alphaLocal.a(alpha), af.a_2.a, composer, 56)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = J0.y_2(onClick, modifier, enabledState, changed, 0)
        }
    }
}
