/*
 * Composable body for an image page. It passes the page's width-over-height ratio to a_2.c and
 * builds the node setup from columnPolicy and that modifier. Inside, it hands h.a_2.d a painter
 * made from a coil ImageRequest that holds imageUrl, together with a modifier carrying
 * backgroundColor. The dirty mask picks between this path and composer.R(). In both cases a
 * BottomPageRestartLambda carrying changed is then stored on the scope.
 */
@file:JvmName("BottomPageKt")
package app.ui.lambda2

import w1.*
import Z0.a
import M0.*
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import graphics.H_2
import layout.v_2
import activity.template.ActivityTemplateConfig.LandingContent
import s5.a
import s5.c
import s5.j
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.layout.MeasurePolicy

public fun renderBottomPage(modifier: androidx.compose.ui.Modifier, bottomPage: LandingContent.ImagePage, backgroundColor: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.Y(-190135590)
    // Bit 6 is always set, and the checks on bottomPage and backgroundColor add 32 or 16 and 256
    // or 128. For example, changed 0 with both checks false gives 6+16+128 = 150.
    val dirty: Int = changed or 6 or (if (composer.f(bottomPage)) 32 else 16) or (if (composer.e(backgroundColor)) 256 else 128)
    val usedModifier: androidx.compose.ui.Modifier
    // 0x93 keeps the bit values 1, 2, 16 and 128. 150 masks to 146, so the second argument is
    // false; a true check or bit value 1 in changed makes it true.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val local: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier.Companion.a
        val fullWidth: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.c(local, 1.0f)
        val width: Float = bottomPage.imageWidth.toFloat()
        val height: Int = bottomPage.imageHeight
        // Height follows the page's width/height ratio; the height is clamped to at least 1
        val heightFraction: Float = width / (if (height < 1) 1 else height)
        // A 1080 by 540 image gives 2.0. A height of 0 or less is read as 1, so 1080 by 0 gives
        // 1080.
        val auto: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.c(fullWidth, heightFraction)
        val columnPolicy: MeasurePolicy = v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
        val bits: Int = composer.T.hashCode()
        val localMap: CompositionLocalMap = composer.l()
        val materialized: androidx.compose.ui.Modifier = Z0.a_2.c(composer, auto)
        val factory: y1.i_2 = y1.j_2.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        M0.b_2.z(composer, columnPolicy, y1.j_2.f)
        M0.b_2.z(composer, localMap, y1.j_2.e)
        val setCompositeKeyHash: y1.h_2 = y1.j_2.g
        // i_2.o runs only when composer.S is set or composer.L() differs from the hash taken from
        // composer.T above.
        if (composer.S || composer.L() != bits) {
            com.appsflyer.internal.i_2.o(bits, composer, bits, setCompositeKeyHash)
        }
        M0.b_2.z(composer, materialized, y1.j_2.d)
        val request: coil.request.ImageRequest.Builder = coil.request.ImageRequest.Builder(composer.j(LocalContext) as Context)
        request.c = bottomPage.imageUrl
        request.j = w5.b_2.a
        h.a_2.d(i5.m_2.e(request.a(), composer), null,
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(local, 1.0f), backgroundColor, H_2.a),
            null, androidx.compose.ui.layout.ContentScale.d, 0.0f, null, composer, 24624, 104)
        composer.p(true)
        // After this branch the restart lambda receives the Modifier companion; the caller's
        // modifier goes to it only on the composer.R() path.
        usedModifier = local
    } else {
        composer.R()
        usedModifier = modifier
    }
    // Restart the group with the same inputs on recomposition
    val scope: ScopeUpdateScope? = composer.r()
    if (scope != null) {
        scope.d = BottomPageRestartLambda(usedModifier, bottomPage, backgroundColor, changed)
    }
}
