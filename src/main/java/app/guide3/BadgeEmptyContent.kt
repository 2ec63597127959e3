/*
 * Composes the empty state of the badge flow inside a box. A horizontally centred column holds a
 * title, a hint with the empty-achievements text, a weighted selection panel and a bottom spacer.
 * A bottom button then sits over the box's lower edge. Insets and scale come from the padding
 * field when it is given, otherwise from AppUtils.barStyle for the scope. The selection panel
 * receives enabled, mode and onBadgeClick. The button gets onClick together with isLoading and the
 * value enabled && !isLoading.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import app.guide2.ComponentsKt
import app.json.AppUtils
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui2.StringResources
import app.units.BarStyle
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnWeights
import layout.Spacers
import layoutnode.UiNodeCallbacks
import app.ui.graphics.TextComposable
import runtime.NodeUpdater
import androidx.compose.runtime.Composer
import coil.request.currentCompositionLocalMap
import coil.request.end
import coil.request.shouldExecute
import slots.ContentSlot
import text.TextAppearance
import textstyle.TextAlignment
import uicore.Alignments
import uicore.ComposedModifiers
import uicore.ModifierCompanion

class BadgeEmptyContent(
    @JvmField val padding: BarStyle?,
    @JvmField val isLoading: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val mode: Int,          // passed through to the selection panel
    @JvmField val onBadgeClick: (Any) -> Unit
) : ContentSlot {
    override fun invoke(scope: Any?, composer: Any?, changedBits: Any?): Any? {
        val sc = scope as BoxWithConstraintsScope
        val comp = composer as Composer
        val bits = changedBits as Int
        var resolvedBits = bits
        // Uses the same scope change check as the list dialog: 4 is recorded if the scope changed
        // and 2 if not, but only when neither bit is already set.
        if ((bits and 6) == 0) {
            resolvedBits = resolvedBits or if (comp.changed(sc)) 4 else 2
        }

        if (!comp.shouldExecute(resolvedBits and 1, (resolvedBits and 19) != 18)) {
            comp.skipToGroupEnd()
            return Unit
        }

        // Use the provided style, or fall back to the box‑wide one
        var barStyle = padding
        // Each branch opens a replace group with its own key before the style is used, and
        // comp.end(false) closes that group right after the choice.
        if (barStyle == null) {
            comp.startReplaceGroup(-748255771)
            barStyle = AppUtils.barStyle(sc)
        } else {
            comp.startReplaceGroup(-748256391)
        }
        comp.end(false)
        // From here on barStyle is never null, because a missing padding was replaced by the
        // box-wide style.
        val topInset = barStyle.top.value
        val bottomInset = barStyle.bottom.value
        val density = barStyle.scale

        // ── Column node ──
        val fillModifier: Modifier = d_2.c
        val centerAlignment = Alignments.CenterHorizontally
        // Unlike the list dialog, this column centres its children horizontally.
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, centerAlignment, comp, 48)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentCompositionLocalMap()
        val columnModifier = ComposedModifiers.materialize(comp, fillModifier)
        val nodeFactory = UiNodeCallbacks.Constructor
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        NodeUpdater.set(comp, measurePolicy, UiNodeCallbacks.SetMeasurePolicy)
        NodeUpdater.set(comp, localMap, UiNodeCallbacks.SetCompositionLocalMap)
        val setKeyHash = UiNodeCallbacks.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, comp, keyHash, setKeyHash)
        }
        NodeUpdater.set(comp, columnModifier, UiNodeCallbacks.SetModifier)

        // ── Header row ──
        val baseModifier = ModifierCompanion.INSTANCE
        // The title modifier applies the insets first and the fill second, the reverse of the
        // order used for the list dialog's title.
        val titleModifier = d_2.c(a_2.m(baseModifier, 32f, topInset, 32f, 0.0f, 8), 1.0f)
        val titleText = StringResources.stringResource(R.string.mpf_apply_title, 6, comp)
        val titleColor = ColorPalette.titleColor
        val titleStyle = TextAppearance.copy(
            AppTextStyles.titleStyle, 0L,
            android.support.v4.media.session.a_2.w(26 * density, 4294967296L),
            null, null, 0L, null, null, 0,
            android.support.v4.media.session.a_2.w(30 * density, 4294967296L),
            null, null, null, 16646141
        )
        TextComposable.text(
            titleText,
            titleModifier,
            titleColor,
            0L,
            null,
            0L,
            null,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            titleStyle,
            comp,
            384,
            0,
            65016
        )

        // ── Subtitle below the header ──
        ComponentsKt.hintText(0, comp, a_2.m(baseModifier, 20f, 12f, 20f, 0.0f, 8),
            StringResources.stringResource(R.string.mai_achievements_empty, 6, comp))

        // ── Selection panel ──
        val panelModifier = d_2.c(ColumnWeights.weight(baseModifier, 1.0f), 1.0f)
        StringResources.selectionPanel(panelModifier, enabled, mode, onBadgeClick, 0, 0, comp, 0)

        // ── Spacer ──
        val spacerModifier = d_2.d(baseModifier, 60 + bottomInset)
        Spacers.spacer(comp, spacerModifier)

        // Ends the column, so the button below is placed in the box at its bottom centre, over the
        // column.
        comp.end(true)

        // While loading, the fifth argument is false even when enabled is true; for example,
        // enabled true and isLoading true give false.
        ComponentsKt.bottomButton(a_2.m(b_2.a.a(baseModifier, Alignments.BottomCenter), 20f, 0.0f, 20f, bottomInset, 2),
            true, 0, isLoading, enabled && !isLoading, onClick, comp, 48, 4)
        return Unit
    }
}
