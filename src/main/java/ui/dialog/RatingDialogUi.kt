/*
 * Draws two kinds of selectable rating option card by driving the Compose Composer directly.
 * actionItem emits one row holding a smiley icon and a weighted label. itemWithTitle emits a box
 * that runs defaultConfig, then a row with an optional icon and a title column. Both build a
 * bitmask of changed parameters to choose between running the group and skipping it. Each layout
 * node is emitted by starting it, creating or reusing it, then setting measure policy, locals, key
 * hash and modifier in that order, and both functions finish by registering a restart block that
 * calls them again. The selected flag alone sets the fill, border alpha and text color.
 */
package ui.dialog

import coil.request.block
import coil.request.changedFlag
import coil.request.changedFunction
import coil.request.compoundKey
import coil.request.currentLocals
import coil.request.end
import coil.request.endRestart
import coil.request.reuseNode
import coil.request.shouldExecute
import coil.request.startReplace
import coil.request.startRestart
import layout.LayoutWeightElement
import androidx.compose.runtime.internal.ComposableLambda
import checks.Requirements
import clicks.ClickModifiers
import composable.ComposableBlock
import core.Alignments
import core.chain
import core.EmptyModifier
import core.ModifierMaterializer
import androidx.compose.ui.Modifier
import effects.ShadowModifiers
import graphics.ColorFactory
import graphics.ColorValue
import graphics.TintFilter
import image.ImageComponents
import androidx.compose.foundation.interaction.MutableInteractionSource
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import life.enerjoy.justfit.R
import material.TextComponents
import node.NodeSetters
import runtime.EmptyMarker
import runtime.NodeUpdater
import androidx.compose.runtime.Composer
import shapes.CornerShapes
import state.RememberHelpers
import textstyle.TextStyleSpec
import theme.AppColors
import app.style.AppTextStyles
import androidx.compose.ui.graphics.ColorFilter

internal object RatingDialogUi {
    /**
     * itemWithTitle draws this inside its box, ahead of the title row, whenever its group runs;
     * the content argument passed in is only carried to the restart block on the skip path.
     */
    @JvmField
    val defaultConfig = ComposableBlock(
        499599791,
        ComposableLambdas(19),
        false
    )

    /**
     * Selectable card row holding a smiley icon and a label that takes the remaining width.
     * modifierWidth turns 18, 13, 9, 14 and 15 into the icon and text dimensions, while border
     * width 2 and corner size 16 stay fixed. changed carries the caller's parameter bits, and the
     * restart block passes it back with bit 0 set.
     */
    @JvmStatic
    fun actionItem(
        modifier: Modifier,
        text: String,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        modifierWidth: (i: Int) -> Float,
        composer: Composer,
        changed: Int,
    ) {
        // Opens the restart group that endRestart closes below on both the running and the
        // skipping path; the two calls must stay paired.
        composer.startRestart(-1792304163)
        // Each checked parameter adds one bit of a pair: the higher one when composer reports a
        // change, the lower one when not. The pairs are modifier 4/2, text 32/16, selected
        // 256/128, enabled 2048/1024 and onClick 16384/8192. modifierWidth is not checked, so its
        // bit can only come from changed.
        val i =
            changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(text)) 32 else 16) or (if (composer.changedFlag(
                selected
            )
            ) 256 else 128) or (if (composer.changedFlag(enabled)) 2048 else 1024) or (if (composer.changedFunction(onClick)) 16384 else 8192)
        // The mask 74899 covers bit 0, each "unchanged" bit, and 65536, which only changed can
        // supply. Example: changed = 65536 with all five parameters unchanged gives i =
        // 65536+8192+1024+128+16+2 = 74898, so the comparison is false and the else branch skips.
        // A detected change supplies the higher bit in place of the lower one, and a restart sets
        // bit 0, which 74898 lacks.
        if (composer.shouldExecute(i and 1, i and 74899 != 74898)) {
            // Despite its name, this is the fill passed with CornerShapes.roundedSize(cornerSize)
            // to the outermost modifier call, not a tint on the icon.
            val iconTint = if (selected) ColorFactory.fromArgb(4294963444L) else ColorValue.defaultBackground
            // Alpha of the accent color given with the border width: 1 when selected and 0
            // otherwise, so an unselected card gets a fully transparent accent.
            val iconAlpha = if (selected) 1f else 0f
            val textColor = if (selected) AppColors.accent else ColorValue.defaultContent
            // Reuses the interaction source stored in the current slot; a new one is made through
            // RememberHelpers.rememberInteraction only when the slot holds EmptyMarker.value.
            val remembered = composer.rememberedValue()
            val clickableModifier = androidx.compose.foundation.a_2.c(
                modifier,
                (if (remembered === EmptyMarker.value) RememberHelpers.rememberInteraction(composer) else remembered) as MutableInteractionSource,
                null,
                enabled,
                null,
                onClick,
                24
            )
            // Each value feeds two calls. borderWidth goes to softShadow and to the accent call,
            // and cornerSize goes to softShadow and to the outer fill shape, so editing one here
            // changes both layers.
            val borderWidth = 2f
            val cornerSize = 16f
            // Built inside out: the clickable modifier first, then softShadow, then the call with
            // borderWidth and the accent color, then the outer call with the fill.
            val styledModifier = androidx.compose.foundation.a_2.b(
                com.bumptech.glide.c_2.d(
                    ShadowModifiers.softShadow(clickableModifier, 0.05f, cornerSize, 10, borderWidth, 33),
                    borderWidth,
                    ColorValue.withAlpha(iconAlpha, AppColors.accent),
                    CornerShapes.roundedPercent(14)
                ),
                iconTint,
                CornerShapes.roundedSize(cornerSize)
            )

            // Measure policy for the row node emitted below, which holds the icon and then the
            // text.
            val rowPolicy =
                RowPolicies.rowPolicy(
                    Arrangements.horizontal,
                    Alignments.rowAlignment,
                    composer,
                    0
                )
            // Captured before startNode, and written to the node through setKeyHash only when the
            // node is new or the remembered value differs from it.
            val hashcodeCurrentKey = composer.compoundKey.hashCode()
            val currentCompositionLocalMap = composer.currentLocals()
            val materializedVal = ModifierMaterializer.materialize(composer, styledModifier)
            val factory = NodeSetters.factory
            // Matched by end(true) after the text. A new node is created from NodeSetters.factory
            // on first composition and the existing one is reused after that; the updates that
            // follow must run after this choice.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }

            NodeUpdater.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.update(composer, currentCompositionLocalMap, NodeSetters.setLocals)
            val keyHashSetter = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != hashcodeCurrentKey) {
                com.appsflyer.internal.i_2.o(
                    hashcodeCurrentKey,
                    composer,
                    hashcodeCurrentKey,
                    keyHashSetter
                )
            }
            NodeUpdater.update(composer, materializedVal, NodeSetters.setModifier)

            // Both leading values come from modifierWidth(18) and the size from modifierWidth(13).
            // Starting from EmptyModifier.instance keeps the card's click and styling off the
            // icon.
            val paddingStart = modifierWidth(18)
            val paddingTop = modifierWidth(18)
            val empty = EmptyModifier.instance
            val modifierSize =
                androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.a_2.m(empty, paddingStart, paddingTop, 0.0f, 0.0f, 12),
                    modifierWidth(13)
                )
            // A selected card uses ic_feedback_rate_smile, and an unselected one uses
            // ic_feedback_rate_smile_none.
            ImageComponents.image(
                ImageComponents.loadPainter(if (selected) R.drawable.ic_feedback_rate_smile else R.drawable.ic_feedback_rate_smile_none, 0, composer),
                null,
                modifierSize,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )

            // The text padding also comes from modifierWidth: 9 at both ends and 14 for the second
            // value.
            val textStart = modifierWidth(9)
            val textEnd = modifierWidth(9)
            val paddingEnd =
                androidx.compose.foundation.layout.a_2.m(
                    empty,
                    textStart,
                    modifierWidth(14),
                    textEnd,
                    0.0f,
                    8
                )
            if (!(1.0f > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero")
            }

            // LayoutWeightElement(1.0f, true) makes the label fill the row width left after the
            // icon, and its font size is derived from modifierWidth(15). i shr 3 and 14 moves
            // text's 16 or 32 down to 2 or 4, the first slot of this call.
            TextComponents.text(
                text,
                paddingEnd.chain(LayoutWeightElement(1.0f, true)),
                textColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                TextStyleSpec.copyWith(
                    AppTextStyles.primary,
                    0L,
                    android.support.v4.media.session.a_2.w(modifierWidth(15), 4294967296L),
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777213
                ),
                composer,
                i shr 3 and 14,
                0,
                65528
            )
            // Closes the row node opened by startNode above.
            composer.end(true)
        } else {
            // The mask matched, so the row emitted last time is left as it is.
            composer.skipToGroupEnd()
        }
        // Non-null when the composer keeps a restart scope. Its block re-enters actionItem with
        // the same arguments and changed or 1, which makes i and 74899 odd so it can never equal
        // 74898.
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = { composable: Composer, _: Int ->
                actionItem(
                    modifier,
                    text,
                    selected,
                    enabled,
                    onClick,
                    modifierWidth,
                    composable,
                    changed or 1
                )
            }
        }
    }

    /**
     * Selectable card with a title. It is a box that draws defaultConfig, then a row with a
     * spacer, an optional icon of size 30 and a column holding the title. Unlike actionItem, its
     * sizes are fixed numbers rather than values from a caller function.
     */
    @JvmStatic
    fun itemWithTitle(
        modifier: Modifier,
        iconRes: Int?,
        title: String,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestart(576741925)
        // Only iconRes (32/16), title (256/128), selected (16384/8192) and onClick
        // (8388608/4194304) are compared; the constants 3072, 1572864 and 100663296 are ORed in
        // unconditionally.
        val i =
            changed or (if (composer.changed(iconRes)) 32 else 16) or (if (composer.changed(title)) 256 else 128) or 3072 or (if (composer.changedFlag(
                selected
            )
            ) 16384 else 8192) or 1572864 or (if (composer.changedFunction(onClick)) 8388608 else 4194304) or 100663296
        // Defaults are applied when the group runs: enabled becomes true and the content falls back to defaultConfig.
        val enabledValue: Boolean
        val contentValue: ComposableLambda
        // Bits 1 and 16 (2 and 65536) must come from changed, since nothing here sets them.
        // Example: changed = 65538 with the four compared parameters unchanged gives i and
        // 38347923 = 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922, so the group is
        // skipped.
        if (composer.shouldExecute(i and 1, i and 38347923 != 38347922)) {
            val iconTint = if (selected) ColorFactory.fromArgb(4294963444L) else ColorValue.defaultBackground
            val iconAlpha = if (selected) 1f else 0f
            val textColor = if (selected) AppColors.accent else ColorValue.defaultContent
            if (selected) {
                val selectedTint = AppColors.selectedTint
            } else {
                ColorFactory.fromArgb(4286415500L)
            }
            // Unlike actionItem, the click comes from ClickModifiers.clickModifier applied to the
            // caller's modifier, and no interaction source is read from the slot.
            val clickModifier = ClickModifiers.clickModifier(2, modifier, onClick, true)
            val cornerSize = 16f
            val borderWidth = 2f
            // Same three-layer styling as actionItem, except the shadow call receives 6 where
            // actionItem passes 10.
            val styledModifier = androidx.compose.foundation.a_2.b(
                com.bumptech.glide.c_2.d(
                    ShadowModifiers.softShadow(clickModifier, 0.05f, cornerSize, 6, borderWidth, 33),
                    borderWidth,
                    ColorValue.withAlpha(iconAlpha, AppColors.accent),
                    CornerShapes.roundedPercent(14)
                ),
                iconTint,
                CornerShapes.roundedSize(cornerSize)
            )
            // The outer node is a box, and both the defaultConfig content and the title row below
            // are its children.
            val boxPolicy = BoxPolicies.boxPolicy(
                Alignments.boxAlignment,
                false
            )
            val hashcodeCurrentKey = composer.compoundKey.hashCode()
            val currentCompositionLocalMap = composer.currentLocals()
            val materializedVal = ModifierMaterializer.materialize(composer, styledModifier)
            val factory = NodeSetters.factory
            // First of three nested nodes (box, row, column). Each is emitted with the same start,
            // create-or-reuse and update sequence, and they are closed in reverse by the end(true)
            // calls near the end.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }

            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.update(composer, currentCompositionLocalMap, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != hashcodeCurrentKey) {
                com.appsflyer.internal.i_2.o(
                    hashcodeCurrentKey,
                    composer,
                    hashcodeCurrentKey,
                    setKeyHash
                )
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.update(composer, materializedVal, setModifier)

            // Invoked with the box scope before the row is emitted, so its output precedes the row
            // among the box's children.
            contentValue = defaultConfig
            val boxScope = androidx.compose.foundation.layout.b_2.a
            contentValue.invoke(
                boxScope,
                composer,
                54
            )
            val rowModifier =
                boxScope.a(
                    androidx.compose.foundation.layout.d_2.c,
                    Alignments.boxContentAlignment
                )
            val verticalAlignment =
                Alignments.titleRowAlignment
            val rowPolicy =
                RowPolicies.rowPolicy(
                    Arrangements.horizontal, verticalAlignment, composer, 48
                )
            // Second node, the row, nested in the box; its key hash and locals are read just
            // before its own startNode.
            val hashcodeCurrentKey2 = composer.compoundKey.hashCode()
            val currentCompositionLocalMap2 = composer.currentLocals()
            val materializedVal2 =
                ModifierMaterializer.materialize(composer, rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, currentCompositionLocalMap2, setLocals)
            if (composer.inserting || composer.rememberedValue() != hashcodeCurrentKey2) {
                com.appsflyer.internal.i_2.o(
                    hashcodeCurrentKey2,
                    composer,
                    hashcodeCurrentKey2,
                    setKeyHash
                )
            }
            NodeUpdater.update(composer, materializedVal2, setModifier)

            // Used twice: in the leading spacer's modifier and as the first value of the inner
            // call that builds the column's modifier.
            val spacing = 20f
            val empty = EmptyModifier.instance
            Spacers.spacer(
                composer,
                androidx.compose.foundation.layout.d_2.o(empty, spacing)
            )
            // Each branch opens a replace group with its own key, and the shared end(false) below
            // closes whichever one was opened. The distinct keys keep the icon and no-icon cases
            // in separate groups when iconRes switches between null and a resource.
            if (iconRes != null) {
                composer.startReplace(1582408888)
                val iconModifier = androidx.compose.foundation.layout.d_2.l(empty, 30f)
                // i shr 3 and 14 turns iconRes's 16 or 32 into 2 or 4 for the painter. The icon
                // gets a TintFilter built from textColor, so it follows the selected color.
                ImageComponents.image(
                    ImageComponents.loadPainter(iconRes, i shr 3 and 14, composer),
                    null,
                    iconModifier,
                    null,
                    null,
                    0.0f,
                    TintFilter(5, textColor),
                    composer,
                    432,
                    56
                )
            } else {
                composer.startReplace(1579414567)
            }
            composer.end(false)

            // Built from the fixed values 20 and 23 on EmptyModifier.instance, then weighted 1.0f
            // with fill so the column takes the row's remaining width.
            val modifierNew =
                androidx.compose.foundation.layout.a_2.k(
                    0.0f,
                    23f,
                    1,
                    androidx.compose.foundation.layout.a_2.k(spacing, 0.0f, 2, empty)
                )
            if (!(1.0f > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero")
            }
            val weightedModifier = modifierNew.chain(LayoutWeightElement(1.0f, true))
            val columnPolicy =
                ColumnPolicies.columnPolicy(
                    Arrangements.vertical,
                    Alignments.columnAlignment,
                    composer,
                    6
                )
            val hashcodeCurrentKey3 = composer.compoundKey.hashCode()
            val currentCompositionLocalMap3 = composer.currentLocals()
            val materializedVal3 =
                ModifierMaterializer.materialize(
                    composer,
                    weightedModifier
                )
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, currentCompositionLocalMap3, setLocals)
            if (composer.inserting || composer.rememberedValue() != hashcodeCurrentKey3) {
                com.appsflyer.internal.i_2.o(
                    hashcodeCurrentKey3,
                    composer,
                    hashcodeCurrentKey3,
                    setKeyHash
                )
            }
            NodeUpdater.update(composer, materializedVal3, setModifier)
            // i shr 6 and 14 brings title's 128 or 256 down to 2 or 4 for the first slot of this
            // call.
            TextComponents.text(
                title,
                null,
                textColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                TextStyleSpec.copyWith(
                    AppTextStyles.primary,
                    0L,
                    android.support.v4.media.session.a_2.o(15),
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777213
                ),
                composer,
                i shr 6 and 14,
                0,
                65530
            )
            // Opens and closes an empty replace group; the three end(true) calls after it close
            // the column, row and box nodes in reverse order of their startNode calls.
            composer.startReplace(-310697763)
            composer.end(false)
            composer.end(true)
            composer.end(true)
            composer.end(true)
            // After a run, the restart block passes true here and defaultConfig as the content
            // instead of the caller's values.
            enabledValue = true
        } else {
            // The skip path keeps the caller's enabled and content, so the restart block passes
            // them back unchanged.
            composer.skipToGroupEnd()
            enabledValue = enabled
            contentValue = content
        }
        // As in actionItem, the block re-enters with changed or 1; bit 0 then makes i and 38347923
        // odd, so it cannot equal 38347922.
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = { composable: Composer, _: Int ->
                itemWithTitle(
                    modifier,
                    iconRes,
                    title,
                    selected,
                    enabledValue,
                    onClick,
                    contentValue,
                    composable,
                    changed or 1
                )
            }
        }
    }
}
