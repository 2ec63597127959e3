/*
 * Composable body for a join button. The caller's modifier is padded, passed with a cached
 * InvokeLambda around onClick to u6.i_2.f0, then through d_2.c with 1.0 and d_2.d with 56. It then
 * gets a background from the parsed buttonColor and w0.f_2.a(8f). Inside, buttonText is aligned
 * with Z0.c_2.e and uses TextStyles.buttonText at size 16. Per-argument dirty bits decide whether
 * this content is built, and a C0.q_2 object is then stored on the restart scope.
 */
package app.ui.lambda2

import w1.*
import g1.*
import J1.b

import Z0.a
import M0.*
import J0.N0_2
import actions.InvokeLambda
import colors.ParseColorLambda
import app.screen.ScreenInfo
import activity.template.ActivityTemplateConfig.LandingContent
import graphics.ColorUtils
import theme.TextStyles
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle

public fun renderJoinButton(modifier: androidx.compose.ui.Modifier, joinButton: LandingContent.JoinButton, onClick: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.Y(-1665781645)
    var dirty: Int
    // Each argument owns a slot in changed (6, 0x30, 0x180). A nonzero slot is kept as it is; an
    // empty slot is filled from the composer check. For example, changed 0 with all checks true
    // gives 4+32+256 = 292.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(joinButton)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 256 else 128)
    }
    // With changed 0 and the joinButton and onClick checks false, dirty is 2+16+128 = 146, so the
    // second argument is false. A true modifier check gives 148, which masks to 144 and makes it
    // true.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val bottomPadding: Float = if (ScreenInfo.instance.isCompact) 29f else 44f
        val horizontalPadding: Float = 20f
        val padded: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2)
        // True when the onClick slot equals exactly 256. That happens when composer.h(onClick)
        // returned true over an empty slot, or when changed itself put 256 there.
        val onClickChanged: Boolean = (dirty and 0x380) == 256
        var clickAction: Any? = composer.L()
        // The InvokeLambda is rebuilt and passed to composer.h0 only when onClick changed or
        // composer.L() returned M0.m_2.a. Otherwise the value just read is reused.
        if (onClickChanged || clickAction === M0.m_2.a) {
            clickAction = InvokeLambda(14, onClick)
            composer.h0(clickAction)
        }
        val auto: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(u6.i_2.f0(3,
            padded, clickAction as Function0<Unit>, false), 1.0f), 56f)
        val colorString: String = joinButton.buttonColor
        val transparent: Long = androidx.compose.ui.graphics.Color.b
        val colorStability: Int = ColorUtils.stability
        // Falls back to the default color when the string cannot be parsed
        val parsedColor: androidx.compose.ui.graphics.Color? = com.bumptech.glide.c_2.G(ParseColorLambda(colorString, 5)) as androidx.compose.ui.graphics.Color?
        val background: androidx.compose.ui.Modifier = androidx.compose.foundation.a_2.b(auto, if (parsedColor != null) parsedColor.a else transparent, w0.f_2.a(8f))
        val boxPolicy: MeasurePolicy = q0.r_2.d(Z0.c_2.a, false)
        val bits: Int = composer.T.hashCode()
        val localMap: CompositionLocalMap = composer.l()
        val materialized: androidx.compose.ui.Modifier = Z0.a_2.c(composer, background)
        val factory: y1.i_2 = y1.j_2.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        M0.b_2.z(composer, boxPolicy, y1.j_2.f)
        M0.b_2.z(composer, localMap, y1.j_2.e)
        val setCompositeKeyHash: y1.h_2 = y1.j_2.g
        if (composer.S || composer.L() != bits) {
            com.appsflyer.internal.i_2.o(bits, composer, bits, setCompositeKeyHash)
        }
        M0.b_2.z(composer, materialized, y1.j_2.d)
        val local: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier.Companion.a
        val center: androidx.compose.ui.Alignment = Z0.c_2.e
        val aligned: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.b_2.a.a(local, center)
        val string: String = joinButton.buttonText
        val textStyle: TextStyle = TextStyles.buttonText
        val fontSize: Long = com.bumptech.glide.c_2.q(16)
        N0_2.b(string, aligned, androidx.compose.ui.graphics.Color.f, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 1572864, 65520)
        composer.p(true)
    } else {
        composer.R()
    }
    // Restart the group with the same inputs on recomposition
    val scope: ScopeUpdateScope? = composer.r()
    if (scope != null) {
        // In both branches this object receives the caller's modifier, along with changed rather
        // than dirty.
        scope.d = C0.q_2(modifier, joinButton, onClick, changed, 16)
    }
}
