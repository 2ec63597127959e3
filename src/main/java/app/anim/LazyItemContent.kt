/*
 * Renders one lazy-list item through the raw composer API, with the layout chosen by the kind
 * fixed at construction. The scope, index, composer and change flags arrive untyped and are cast
 * on each call, and the index selects the element of items. In kind 0 the items are Action values
 * and param is a parallel list of optional icon resources. These are drawn as a row with a rounded
 * cover box followed by a duration label. In other kinds the items are ActionItem values and param
 * is the MyPlanSettingFragment whose SettingRow draws them.
 */
package app.anim

import runtime.currentCompositionLocalMap
import coil.request.end
import coil.request.shouldExecute
import layout.PaddingKt
import layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.graphics.TextComposable
import app.ui.helpers.UiHelpers
import app.style.AppTextStyles
import app.workout.Action
import app.beatmap.CursorUtil
import app.util7.formatMinutesLabel
import M0.callComposable
import app.lambdas2.ActionItem
import com.appsflyer.internal.KeyedComposer
import com.bumptech.glide.DensityUtils
import androidx.compose.ui.graphics.Color
import graphics.textColor
import image.AsyncPainterKt
import layout.AlignmentRegistry
import layout.BoxAligner
import layout.BoxKt
import shapes.DefaultShape
import uilayout.ColorFilter2
import androidx.compose.ui.Alignment
import ui.topStart
import ui.centerVertically
import ui.ModifierCompanion
import ui.ComposedModifierKt
import node.ComposeNodeSetters
import androidx.compose.runtime.Composer
import coil.request.ComposeRuntime
import kotlin.Unit
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

/**
 * Item content for lazy lists: kind 0 shows a cover card with a duration label,
 * other kinds show a settings row.
 */
class LazyItemContent(
    private val items: List<*>,
    private val param: Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * A wrong argument type, or an index outside items, throws instead of skipping the item.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val lazyItemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Bits 1–2 of the flags describe the scope and bits 4–5 describe the index. When
                // the caller left them unset, the composer is asked, and 4 or 32 (changed) or 2 or
                // 16 (same) is recorded.
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(lazyItemScope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // The body is skipped only when the masked flags equal 146. For example, changed 0
                // with nothing changed gives dirty 18, and 18 and 0x93 is 18, so the item is still
                // composed.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val action = items[index] as Action
                    // What opens from here must close in reverse order. This replace group closes
                    // at the last end(false), the row node at the end(true) before it, the cover
                    // box at the first end(true), and the icon group at the end(false) right after
                    // the branch.
                    composer.startReplaceGroup(425491264)
                    val verticalAlignment = Alignment.centerVertically
                    val boxMeasurePolicy = BoxAligner.rowMeasurePolicy(AlignmentRegistry.start, verticalAlignment, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val companion = ModifierCompanion.INSTANCE
                    val modifier = ComposedModifierKt.materialize(composer, companion)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On recomposition the node
                    // already in this slot is reused, and only the setters below apply changes.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setF = ComposeNodeSetters.setMeasurePolicy
                    ComposeRuntime.update(composer, boxMeasurePolicy, setF)
                    val setE = ComposeNodeSetters.setCompositionLocalMap
                    ComposeRuntime.update(composer, localMap, setE)
                    val setG = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs, so an unchanged recomposition skips the write.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        KeyedComposer.updateCompositeKeyHash(hashCode, composer, hashCode, setG)
                    }
                    val setD = ComposeNodeSetters.setModifier
                    ComposeRuntime.update(composer, modifier, setD)
                    // The cover is a 64-dp square clipped to DefaultShape.rounded(10), and the
                    // inner box aligns its content top-start.
                    val modifier2 = CursorUtil.clip(
                        SizeKt.size(companion, DensityUtils.dp(64, composer)),
                        DefaultShape.rounded(10)
                    )
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.topStart, false)
                    val hashCode2 = composer.compoundKeyHash.hashCode()
                    val localMap2 = composer.currentCompositionLocalMap()
                    val modifier3 = ComposedModifierKt.materialize(composer, modifier2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(composer, measurePolicy, setF)
                    ComposeRuntime.update(composer, localMap2, setE)
                    if (composer.inserting || composer.rememberedValue() != hashCode2) {
                        KeyedComposer.updateCompositeKeyHash(hashCode2, composer, hashCode2, setG)
                    }
                    ComposeRuntime.update(composer, modifier3, setD)
                    val workoutEntryCoverBgList = param as List<*>
                    // Because getOrNull is used, a param list shorter than items gives no icon
                    // instead of an exception, while a present entry must be an Int or the cast
                    // throws. The two branches use different group keys, so a switch between icon
                    // and no icon replaces the group.
                    val iconResId = workoutEntryCoverBgList.getOrNull(index) as Int?
                    if (iconResId == null) {
                        composer.startReplaceGroup(-2055458888)
                    } else {
                        composer.startReplaceGroup(-2055458887)
                        val rawRes = iconResId
                        val fillElement = SizeKt.FillWholeMaxSize
                        UiHelpers.IconBox(
                            UiHelpers.loadVectorPainter(rawRes, 0, composer),
                            null,
                            fillElement,
                            null,
                            ColorFilter2.imageScale,
                            0f,
                            null,
                            composer,
                            25008,
                            104
                        )
                    }
                    composer.end(false)
                    // The image from coverUrl is emitted after the icon, into the same box, and
                    // fills it.
                    AsyncPainterKt.asyncImage(
                        1573296,
                        composer,
                        SizeKt.FillWholeMaxSize,
                        action.coverUrl
                    )
                    composer.end(true)
                    val modifier5 = PaddingKt.padding(companion, 0.0f, 3f, 0.0f, 0.0f, 13)
                    // The label text comes from formatMinutesLabel applied to exerciseDuration and
                    // is computed on every run of the body.
                    val s = composer.callComposable { formatMinutesLabel(action.exerciseDuration) }
                    val textStyle = AppTextStyles.labelStyle
                    TextComposable.text(
                        s,
                        modifier5,
                        Color.textColor,
                        DensityUtils.sp(12),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        432,
                        1572864,
                        65520
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    // Skipping keeps this item's previously composed content as it was.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val lazyItemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or if (composer.changed(lazyItemScope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Other kinds expect ActionItem elements and a MyPlanSettingFragment in param.
                    // Title, desc and onClick go straight to its SettingRow inside one replace
                    // group.
                    val actionItem = items[index] as ActionItem
                    composer.startReplaceGroup(-800862492)
                    (param as MyPlanSettingFragment).SettingRow(
                        actionItem.title,
                        actionItem.desc,
                        actionItem.onClick,
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
