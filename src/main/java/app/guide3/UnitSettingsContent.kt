/*
 * Lays out the unit settings screen from the box's constraints. Bar values come from insets or,
 * when it is null, are derived from the scope. A screen that is both short and dense gets a lazy
 * list built by UnitSettingsLazyList; any other screen gets a column with a title, the unit toggle
 * and a ConstraintLayout whose content is UnitSettingsConstraintContent. Both paths end with a
 * button aligned to the bottom centre. Callback wrappers and layout helpers are read back from the
 * composer and rebuilt only when their inputs change or the slot equals empty.
 */
package app.guide3

import U1.*
import w1.*
import V1.*
import J1.b

import Z0.a
import Z0.d
import M0.*
import android.content.Context
import node.AndroidLocals as AndroidCompositionLocals_androidKt
import app.common.SelectionAdapter
import app.constraint.ConstraintLayoutInvalidation
import app.constraint.ConstraintLayoutPolicy
import app.constraint.ConstraintLayoutSemantics
import app.device.DeviceInfo
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.SettingsWidgets
import app.units.BarStyle
import app.units.BarStyles
import app.units.UnitLabels
import units.UnitSystem
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content of the unit settings screen inside a BoxWithConstraints.
 * Short, dense screens get a scrolling list; other screens get a fixed column.
 */
class UnitSettingsContent(
    val insets: BarStyle?,
    val unitSystem: UnitSystem,
    val onUnitChange: ((UnitSystem) -> Unit)?,
    val flags: Int,
    val enabled: Boolean,
    val index: Int,
    val onSelect: ((Int) -> Unit)?,
    val content: ComposableLambda?,
    val showBanner: Boolean,
    val onDismiss: () -> Unit
) : Pb.c_2 {

    override fun a(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = receiver as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        val centerHorizontally = Z0.c_2.k0
        if ((changed and 6) == 0) {
            // Only when neither bit of 6 is set does the result of f(scope) add 4 or 2 to changed,
            // before the O test below.
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        if (composer.O(changed and 1, (changed and 0x13) != 18)) {
            var barStyle = insets
            if (barStyle == null) {
                composer.W(48820263)
                // A null insets argument falls back to bar values derived from the constraints
                // scope.
                barStyle = BarStyles.fromConstraints(scope)
            } else {
                composer.W(48819643)
            }
            composer.p(false)
            val top = barStyle.top.value
            val bottom = barStyle.bottom.value
            val scale = barStyle.scale
            val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
            // A ratio of exactly 2.0 still counts as short; 2.1 does not.
            val shortScreen = DeviceInfo.screenRatio <= 2.0
            val localDensity = z1.l0_2.h
            val denseScreen = (composer.j(localDensity) as Density).a() > android.support.v4.media.session.a_2.l(context)
            val modifier = Z0.n_2.a
            val empty = M0.m_2.a
            val enabledFlag: Boolean
            // The list layout needs both conditions, so a short screen that is not dense still
            // gets the column.
            if (shortScreen && denseScreen) {
                composer.W(1514041645)
                val spacing = 10f
                // With top 48 and bottom 24, the list gets 38 above and 84 below; the extra 60
                // equals the spacer added under the column branch.
                val listModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, top - spacing, 0.0f, 60 + bottom, 5)
                    .d(androidx.compose.foundation.layout.d_2.c)
                val contentPadding = androidx.compose.foundation.layout.a_2.b(spacing, 20f, 5)
                // Kotlin's or does not short-circuit, so all eight checks run on every pass, and a
                // change in any of them rebuilds the list content.
                val argsChanged = composer.c(scale) or composer.d(unitSystem.ordinal) or composer.f(onUnitChange) or
                    composer.d(flags) or composer.g(enabled) or composer.d(index) or composer.f(onSelect) or
                    composer.f(content)
                var listContent = composer.L()
                if (argsChanged || listContent === empty) {
                    listContent = UnitSettingsLazyList(scale, unitSystem, onUnitChange, flags, enabled, index, onSelect, content)
                    composer.h0(listContent)
                }
                Ka.d_2.e(listModifier, null, contentPadding, false, null, centerHorizontally, null, false, null,
                    listContent as Function1<*, *>, composer, 196992, 474)
                composer.p(false)
                // enabledFlag is assigned in both branches so that the button below can read it.
                enabledFlag = enabled
            } else {
                // Column branch: k(nodeFactory) is called when S is true and k0() otherwise, then
                // z receives the column policy, locals and modifier, each paired with its own
                // y1.j_2 field.
                composer.W(1518711268)
                val fillSize = androidx.compose.foundation.layout.d_2.c
                val column = q0.v_2.a(q0.m_2.b, centerHorizontally, composer, 48)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = Z0.a_2.c(composer, fillSize)
                val nodeFactory = y1.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, column, y1.j_2.f)
                M0.b_2.z(composer, columnLocals, y1.j_2.e)
                val setHash = y1.j_2.g
                // The hash step runs on the S path, or when the value read back differs from
                // columnHash.
                if (composer.S || composer.L() != columnHash) {
                    com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
                }
                M0.b_2.z(composer, columnModifier, y1.j_2.d)
                val sidePadding = 32f
                // The title gets 32 on both sides and the bar's top value above it.
                val titleModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.m(modifier,
                    sidePadding, top, sidePadding, 0.0f, 8), 1.0f)
                val title = r6.g_2.V(2131952024, 6, composer)
                val titleColor = AppColors.textColor
                // Font size and line height scale together: with scale 1.2 they become 31.2 and
                // 36.
                val titleStyle = TextStyle.b(AppTypography.headline, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L),
                    null, null, 0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null,
                    null, null, 16646141)
                J0.N0_2.b(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                    composer, 384, 0, 65016)
                val toggleModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 36 * scale, 0.0f, 0.0f, 13)
                val imperial = UnitSystem.Imperial
                // Any value other than Imperial, Metric included, gives false.
                val imperialSelected = unitSystem == imperial
                val imperialLabel = UnitLabels.label(imperial)
                val metricLabel = UnitLabels.label(UnitSystem.Metric)
                val callbackChanged = composer.f(onUnitChange)
                var onToggle = composer.L()
                if (callbackChanged || onToggle === empty) {
                    // The wrapper is rebuilt only when onUnitChange changes or the slot read back
                    // equals empty; kind 5 here differs from the 4 used by the toggle in
                    // UnitSettingsItem.
                    onToggle = SelectionAdapter(onUnitChange, 5)
                    composer.h0(onToggle)
                }
                SettingsWidgets.unitToggle(toggleModifier, imperialSelected, imperialLabel, metricLabel, false,
                    onToggle as Function1<*, *>, composer, 0)
                val layoutModifier = q0.x_2.a(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 1.0f)
                // Expanded ConstraintLayout setup
                composer.W(-1003410150)
                composer.W(212064437)
                composer.p(false)
                val density = composer.j(localDensity) as Density
                // The measurer, constraint scope, constraint set and content tracker are each read
                // back, and each is created only when its slot equals empty.
                val measurerSlot = composer.L()
                val measurer = (if (measurerSlot === empty) k3.d_2.i(density, composer) else measurerSlot) as b2.r_2
                val scopeSlot = composer.L()
                val constraintScope = (if (scopeSlot === empty) k3.d_2.g(composer) else scopeSlot) as ConstraintLayoutScope
                var remeasureSlot = composer.L()
                if (remeasureSlot === empty) {
                    // The remeasure flag starts false and is stored, so the policy and the
                    // invalidation callback share the same MutableState.
                    remeasureSlot = M0.b_2.u(false)
                    composer.h0(remeasureSlot)
                }
                val remeasureRequested = remeasureSlot as MutableState<Any?>
                val setSlot = composer.L()
                val constraintSet = (if (setSlot === empty) k3.d_2.h(constraintScope, composer) else setSlot) as b2.n_2
                val trackerSlot = composer.L()
                val contentTracker = (if (trackerSlot === empty) k3.d_2.d(Unit, androidx.compose.runtime.neverEqualPolicy(), composer) else trackerSlot) as MutableState<Any?>
                // The policy depends on the measurer and is rebuilt when either check reports a
                // change, reusing the same tracker, set and remeasure flag.
                val measurerChanged = composer.h(measurer) or composer.d(257)
                var policy = composer.L()
                if (measurerChanged || policy === empty) {
                    policy = ConstraintLayoutPolicy(contentTracker, measurer, constraintSet, remeasureRequested, 18)
                    composer.h0(policy)
                }
                val measurePolicy = policy as MeasurePolicy
                var invalidation = composer.L()
                // The invalidation callback is built once, from the remeasure flag and the
                // constraint set only.
                if (invalidation === empty) {
                    invalidation = ConstraintLayoutInvalidation(remeasureRequested, constraintSet, 18)
                    composer.h0(invalidation)
                }
                val onHelpersChanged = invalidation as Function0<*>
                val semanticsChanged = composer.h(measurer)
                var semantics = composer.L()
                // Semantics depend on the measurer alone and are rebuilt when it changes.
                if (semanticsChanged || semantics === empty) {
                    semantics = ConstraintLayoutSemantics(measurer, 18)
                    composer.h0(semantics)
                }
                enabledFlag = enabled
                // The content lambda receives the same contentTracker, constraintScope and
                // onHelpersChanged that the measure policy uses, plus the unit inputs; enabledFlag
                // is set just before so that it can be passed here.
                w1.i0_2.a(G1.l_2.a(layoutModifier, semantics as Function1<*, *>),
                    U0.e_2.d(1200550679, UnitSettingsConstraintContent(contentTracker, constraintScope, onHelpersChanged,
                        scale, unitSystem, flags, enabledFlag, index, onSelect, content, 1), composer), measurePolicy,
                    composer, 48)
                composer.p(false)
                // A spacer of 60 plus bottom follows the layout, for example 84 with a bottom of
                // 24.
                q0.g_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 60 + bottom))
                composer.p(true)
                composer.p(false)
            }
            val bottomCenter = Z0.c_2.v
            val buttonPadding = 20f
            // The button is aligned to the bottom centre, with 20 on each side and the bar's
            // bottom value beneath it.
            val buttonModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.b_2.a.a(modifier, bottomCenter),
                buttonPadding, 0.0f, buttonPadding, bottom, 2)
            // The button is enabled only when enabled is true and no banner shows: enabled true
            // with showBanner true gives false.
            SettingsWidgets.bottomButton(buttonModifier, true, 0, showBanner, enabledFlag && !showBanner, onDismiss,
                composer, 48, 4)
        } else {
            // When O(...) returns false, R() is called and nothing above runs.
            composer.R()
        }
        return Unit
    }
}
