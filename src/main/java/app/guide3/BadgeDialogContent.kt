/*
 * Composes a badge selection dialog inside a box. A column holds a title, an optional hint and a
 * lazy list of entries, and a bottom button then sits over the box's lower edge. The variant picks
 * the title text, whether the hint shows, the list modifier and arrangement, and which row style
 * the list builder uses. Insets and scale come from AppUtils.barStyle for the box scope. They feed
 * the top padding, the title sizes and the list's bottom padding. The button receives whether
 * items is non-empty, along with enabled and onClick.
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
import layout.Arrangements
import layout.ColumnPolicies
import layout.PaddingInsets
import layoutnode.UiNodeCallbacks
import lists.LazyColumns
import app.ui.graphics.TextComposable
import runtime.ComposerCompanion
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

/**
 * Acts as a content slot for a box with constraints. invoke takes its scope, composer and change
 * bits as untyped values and casts them to their real types.
 */
class BadgeDialogContent(
    @JvmField val items: Set<Any>,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val entries: List<Any?>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val variant: Int  // 0 shows the hint and the padded list, any other value the plain list
) : ContentSlot {
    override fun invoke(scope: Any?, composer: Any?, changedBits: Any?): Any? {
        val sc = scope as BoxWithConstraintsScope
        val comp = composer as Composer
        val bits = changedBits as Int
        var resolvedBits = bits
        // When neither of the scope's two state bits (mask 6) is set, the composer is asked
        // whether the scope changed, and 4 or 2 is recorded for changed or unchanged.
        if ((bits and 6) == 0) {
            resolvedBits = resolvedBits or if (comp.changed(sc)) 4 else 2
        }

        // The body runs unless shouldExecute refuses. For example, incoming bits 0 with an
        // unchanged scope resolve to 2, and 2 and 19 gives 2, which is not 18.
        if (!comp.shouldExecute(resolvedBits and 1, (resolvedBits and 19) != 18)) {
            comp.skipToGroupEnd()
            return Unit
        }

        val barStyle = AppUtils.barStyle(sc)
        val topInset = barStyle.top.value
        val bottomInset = barStyle.bottom.value
        val density = barStyle.scale

        val fillModifier: Modifier = d_2.c

        // Column node holding the title, the hint and the list
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, comp, 0)
        val keyHash = comp.compoundKeyHash.hashCode()
        val localMap = comp.currentCompositionLocalMap()
        val columnModifier = ComposedModifiers.materialize(comp, fillModifier)
        val nodeFactory = UiNodeCallbacks.Constructor
        // Opens the column node, creating it on first composition and reusing it afterwards. Its
        // measure policy, locals, key hash and modifier are then set, and comp.end(true) further
        // down closes it.
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        NodeUpdater.set(comp, measurePolicy, UiNodeCallbacks.SetMeasurePolicy)
        NodeUpdater.set(comp, localMap, UiNodeCallbacks.SetCompositionLocalMap)
        val setKeyHash = UiNodeCallbacks.SetCompositeKeyHash
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered value.
        if (comp.inserting || comp.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, comp, keyHash, setKeyHash)
        }
        NodeUpdater.set(comp, columnModifier, UiNodeCallbacks.SetModifier)

        val baseModifier = ModifierCompanion.INSTANCE
        val titleModifier = a_2.m(d_2.c(baseModifier, 1.0f), 32f, topInset, 32f, 0.0f, 8)
        // Variant 0 shows the sign-out title string; any other value shows the select title.
        val titleText = if (variant == 0) {
            StringResources.stringResource(R.string.mdt_sign_out_title, 6, comp)
        } else {
            StringResources.stringResource(R.string.mmkvpt_select_title, 6, comp)
        }
        val titleColor = ColorPalette.titleColor
        // Two title sizes scale with density as 26 and 30 times the scale, for example 52 and 60
        // at scale 2.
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

        if (variant == 0) {
            val hintPadding = a_2.m(baseModifier, 20f, 12 * density, 20f, 0.0f, 8)
            ComponentsKt.hintText(0, comp, hintPadding, StringResources.stringResource(R.string.mmkvpt_select_hint, 6, comp))
        }

        val listModifier = if (variant == 0) a_2.m(fillModifier, 0.0f, 25f, 0.0f, 6.5f, 5) else fillModifier
        // The bottom padding leaves room below the last row. For example, scale 2 with a bottom
        // inset of 24 gives 80 * 2 + 6.5 + 24 = 190.5.
        val contentPadding = PaddingInsets(20f, 25f, 20f, (80 * density + 6.5 + bottomInset).toFloat())
        val arrangement = if (variant == 0) {
            Arrangements.spacedBy(13f)
        } else {
            Arrangements.spacedBy(13f, Alignments.Top)
        }

        // The remembered list builder is rebuilt when entries, items, enabled, onSelect or variant
        // change, or when nothing is remembered yet.
        var listChanged = comp.changedInstance(entries)
        listChanged = listChanged or comp.changedInstance(items)
        listChanged = listChanged or comp.changed(enabled)
        listChanged = listChanged or comp.changed(onSelect)
        listChanged = listChanged or comp.changed(variant)
        var listContent = comp.rememberedValue()
        // Every variant other than 0 collapses to builder kind 1, so variants 1 and 5 build the
        // same kind of list.
        if (listChanged || listContent === ComposerCompanion.Empty) {
            listContent = BadgeListBuilder(entries, items, enabled, onSelect, if (variant == 0) 0 else 1)
            comp.updateRememberedValue(listContent)
        }
        LazyColumns.lazyColumn(
            listModifier, null, contentPadding, false, arrangement, null, null, false, null,
            listContent as Function1<*, *>, comp, 24582, 490
        )

        // Closes the column node, so the bottom button is composed as a sibling in the box rather
        // than as a column row, and is aligned to the box's bottom centre.
        comp.end(true)

        val buttonPadding = a_2.m(b_2.a.a(baseModifier, Alignments.BottomCenter), 20f, 0.0f, 20f, bottomInset, 2)
        ComponentsKt.bottomButton(
            buttonPadding,
            !items.isEmpty(),
            0,
            false,
            enabled,
            onClick,
            comp,
            0,
            12
        )
        return Unit
    }
}
