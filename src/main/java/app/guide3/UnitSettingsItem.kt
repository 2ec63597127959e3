/*
 * Draws one of two composable bodies, chosen by kind, which the constructor used fixes. Kind 0
 * shows the imperial/metric toggle for a UnitSystem. Kind 1 lays out an IntroPage as a column
 * holding a title, an image box with a caption over it, and a row of two buttons. onClick is
 * wrapped into the toggle or button callbacks, which are read back from the composer and rebuilt
 * only when onClick changes.
 */
package app.guide3

import U1.*
import g1.*
import J1.b

import Z0.a
import M0.*
import app.common.ClickAction
import app.common.SelectionAdapter
import app.intro.IntroPage
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.SettingsWidgets
import app.units.BarStyles
import units.UnitSystem
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color

/**
 * Composable body used in two places: the unit toggle list item (kind 0)
 * and an illustrated page with two choice buttons (kind 1).
 */
class UnitSettingsItem : Pb.c_2 {
    /**
     * Set only by the constructors, to 0 or 1; the a method treats anything but 0 as a page.
     */
    val kind: Int
    val scale: Float
    /**
     * Holds a UnitSystem, possibly null, for kind 0, or an IntroPage for kind 1; each branch casts
     * it back.
     */
    val item: Any?
    val onClick: Function1<*, *>?

    constructor(scale: Float, unitSystem: UnitSystem?, onClick: Function1<*, *>?) {
        kind = 0
        this.scale = scale
        item = unitSystem
        this.onClick = onClick
    }

    constructor(page: IntroPage, scale: Float, onClick: Function1<*, *>?) {
        kind = 1
        item = page
        this.scale = scale
        this.onClick = onClick
    }

    override fun a(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val unitSystem = item as UnitSystem?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Kind 0 never reads the receiver, so unlike kind 1 it folds nothing into changed
                // before calling O.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // With scale 1.5 the top padding is 54.
                    val topPadding = 36 * scale
                    val toggleModifier = androidx.compose.foundation.layout.a_2.m(Z0.n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val imperial = UnitSystem.Imperial
                    // A null unitSystem is unequal to Imperial and gives false, just like Metric.
                    val imperialSelected = unitSystem == imperial
                    val imperialLabel = UnitLabels.label(imperial)
                    val metricLabel = UnitLabels.label(UnitSystem.Metric)
                    val onUnitChange = onClick
                    val callbackChanged = composer.f(onUnitChange)
                    var onToggle = composer.L()
                    if (callbackChanged || onToggle === M0.m_2.a) {
                        // The wrapper is rebuilt only when onClick changes or the slot equals
                        // empty; otherwise the toggle keeps the same wrapper across passes.
                        onToggle = SelectionAdapter(onUnitChange, 4)
                        composer.h0(onToggle)
                    }
                    SettingsWidgets.unitToggle(toggleModifier, imperialSelected, imperialLabel, metricLabel, false,
                        onToggle as Function1<*, *>, composer, 0)
                } else {
                    // When O(...) returns false, R() is called and nothing is drawn.
                    composer.R()
                }
                return Unit
            }
            else -> {
                val page = item as IntroPage
                val scope = receiver as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // As in UnitSettingsContent, f(scope) adds 4 or 2 to changed only when neither
                    // bit of 6 is set.
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Bar values always come from the constraints here, since there is no override
                    // argument.
                    val barStyle = BarStyles.fromConstraints(scope)
                    val top = barStyle.top.value
                    val bottom = barStyle.bottom.value
                    // The title and the button row scale with screenScale from the bar values,
                    // while the caption offsets below use the constructor's scale, so the two can
                    // differ.
                    val screenScale = barStyle.scale
                    val fillSize = androidx.compose.foundation.layout.d_2.c
                    val centerHorizontally = Z0.c_2.k0
                    val column = q0.v_2.a(q0.m_2.b, centerHorizontally, composer, 48)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = Z0.a_2.c(composer, fillSize)
                    val nodeFactory = y1.j_2.b
                    // The column, the image box and the button row each follow the same sequence:
                    // a0(), then k(nodeFactory) or k0() depending on S, then z with the policy,
                    // the locals, an optional hash step and the modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = y1.j_2.f
                    M0.b_2.z(composer, column, setMeasurePolicy)
                    val setLocals = y1.j_2.e
                    M0.b_2.z(composer, columnLocals, setLocals)
                    val setHash = y1.j_2.g
                    // The hash step runs on the S path, or when the value read back differs from
                    // columnHash.
                    if (composer.S || composer.L() != columnHash) {
                        com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = y1.j_2.d
                    M0.b_2.z(composer, columnModifier, setModifier)
                    val titlePadding = 33f
                    val modifier = Z0.n_2.a
                    // The title gets 33 on both sides and the bar's top value above it.
                    val titleModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.m(modifier,
                        titlePadding, top, titlePadding, 0.0f, 8), 1.0f)
                    val title = r6.g_2.V(2131952046, 6, composer)
                    val titleColor = AppColors.textColor
                    // With screenScale 1.2 the title font is 31.2 and its line height is 36.
                    val titleStyle = TextStyle.b(AppTypography.headline, 0L, com.bumptech.glide.c_2.p(26 * screenScale), null, null,
                        0L, null, null, 0, com.bumptech.glide.c_2.p(30 * screenScale), null, null, null, 16646141)
                    J0.N0_2.b(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 0, 65016)
                    val imageAreaModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c(modifier,
                        1.0f), 0.8971292f)
                    // The box is opened inside the column and reuses the column's nodeFactory and
                    // setter fields.
                    val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = Z0.a_2.c(composer, imageAreaModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, boxLocals, setLocals)
                    if (composer.S || composer.L() != boxHash) {
                        com.appsflyer.internal.i_2.o(boxHash, composer, boxHash, setHash)
                    }
                    M0.b_2.z(composer, boxModifier, setModifier)
                    // The image resource comes from the page, so each page supplies its own
                    // picture.
                    h.a_2.d(h.a_2.E(page.imageRes, 0, composer), null, fillSize, null, null, 0.0f, null, composer, 432, 120)
                    val caption = r6.g_2.V(page.titleRes, 0, composer)
                    val bodyStyle = AppTypography.body
                    // The caption's size of 16 and line height of 20 stay fixed and follow neither
                    // scale.
                    val fontSize = com.bumptech.glide.c_2.q(16)
                    val lineHeight = com.bumptech.glide.c_2.q(20)
                    val captionStyle = TextStyle.b(bodyStyle, Color.b, fontSize, null, null, 0L, null, null, 0, lineHeight,
                        null, null, null, 16646140)
                    val captionStart = page.titleStart
                    val itemScale = this.scale
                    // Caption is placed over the image using the page's offsets scaled to the screen
                    J0.N0_2.b(caption,
                        androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.a_2.m(modifier,
                            captionStart * itemScale, page.titleTop * itemScale, 0.0f, 0.0f, 12), page.titleWidth * itemScale),
                        0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65020)
                    // The three p(true) calls match the three a0() calls: this one comes after the
                    // box's children, and the last two come after the row and the column.
                    composer.p(true)
                    q0.g_2.d(composer, q0.x_2.a(modifier, 1.0f))
                    val buttonPadding = 21f
                    val rowModifier = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.m(modifier,
                        buttonPadding, 0.0f, buttonPadding, 2 + bottom, 2), 1.0f), 120 * screenScale)
                    val row = q0.e0_2.a(q0.m_2.a, Z0.c_2.X, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowContentModifier = Z0.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, row, setMeasurePolicy)
                    M0.b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.L() != rowHash) {
                        com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                    }
                    M0.b_2.z(composer, rowContentModifier, setModifier)
                    // Both buttons get the same h0_2.a(modifier, 1.0f) and are separated by a
                    // spacer of 15.
                    val firstModifier = q0.h0_2.a(modifier, 1.0f)
                    val firstLabel = r6.g_2.V(2131952822, 6, composer)
                    val onChoice = onClick
                    val firstChanged = composer.f(onChoice)
                    var onFirst = composer.L()
                    val empty = M0.m_2.a
                    if (firstChanged || onFirst === empty) {
                        // Both wrappers take the same onChoice and differ only in 21 and 22; each
                        // is rebuilt when onChoice changes or its slot equals empty.
                        onFirst = ClickAction(onChoice, 21)
                        composer.h0(onFirst)
                    }
                    com.bumptech.glide.e_2.e(firstModifier, firstLabel, 2131231159, onFirst as Function0<*>, composer, 384)
                    q0.g_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, 15f))
                    val secondModifier = q0.h0_2.a(modifier, 1.0f)
                    val secondLabel = r6.g_2.V(2131953299, 6, composer)
                    val secondChanged = composer.f(onChoice)
                    var onSecond = composer.L()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ClickAction(onChoice, 22)
                        composer.h0(onSecond)
                    }
                    // The second button mirrors the first, with its own label and drawable
                    // resource.
                    com.bumptech.glide.e_2.e(secondModifier, secondLabel, 2131231160, onSecond as Function0<*>, composer, 384)
                    composer.p(true)
                    composer.p(true)
                } else {
                    // When O(...) returns false, R() is called and the page is not drawn.
                    composer.R()
                }
                return Unit
            }
        }
    }
}
