/*
 * Renders rows of lazy lists for workout screens through one QuadFunction whose kind field picks
 * one of three layouts. Kind 0 shows set headers and exercise rows from a list of items, kind 1
 * forwards to a stored content slot, and any other kind lays out frame states such as progress
 * bars, titles, bulleted text and spacers. Each call gets the item scope, index, composer and
 * change flags, merges change bits for the scope and index, and then either emits the row or skips
 * to the end of its group. Every group or node it opens on the composer is closed in reverse order
 * before it returns.
 */
package app.workout2

import app.workout.review.FrameState
import app.workout.review.IndexedFrameState
import app.workout.review.PlanFrame
import app.workout.review.TextItem
import app.workout.review.TitleItem
import app.workout.review.TitleWithParrotKeyItem
import app.ui.workout2.WorkoutComposables
import display.ScreenMetrics
import draw.Clipping
import functions.ContentSlot
import functions.QuadFunction
import graphics.ColorUtils
import helpers.ComposeHelpers
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import material.Texts
import node.NodeSetters
import coil.request.changedInt
import coil.request.currentLocalMap
import coil.request.end
import coil.request.shouldExecute
import runtime.Updaters
import shape.DefaultShape
import text.TextAppearance
import app.style.AppTextStyles
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.Dimensions
import widgets.KeyTexts
import androidx.compose.runtime.Composer

/**
 * The meaning of source depends on kind: a List of header and action items for 0, a ContentSlot
 * for 1, and an ArrayList of FrameState for any other value. A mismatch fails with a
 * ClassCastException on the first call.
 */
class WorkoutItemContent(val source: Any?, val kind: Int) : QuadFunction {
    /**
     * All four arguments arrive untyped and are cast at once. A wrong type, such as a non-Number
     * index, throws before anything is emitted.
     */
    override fun apply(itemScope: Any?, itemIndex: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val items = source as List<*>
                val lazyItemScope = itemScope as androidx.compose.foundation.lazy.LazyItemScope
                val index = (itemIndex as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedFlags as Number).toInt()
                var dirty = changed
                // Mask 6 holds the caller's bits for the scope. When they are zero, the composer
                // is asked directly: 4 marks it changed and 2 marks it the same.
                if (changed and 6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 4 else 2
                }
                // Mask 48 holds the caller's bits for the index: 32 marks it changed and 16 marks
                // it the same. With changed = 0 and neither value changed, dirty becomes 2 | 16 =
                // 18.
                if (changed and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                // 147 is 128 + 16 + 2 + 1 and 146 is 128 + 16 + 2. The second argument is false
                // only when bit 128 is set, both values are unchanged and bit 1 is clear. With
                // dirty = 18, 18 and 147 is 18, which is not 146, so the row is emitted.
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    // The item must be a ListenerRegistration, and only the SetHeaderItem and
                    // ActionItem subtypes are drawn. Any other item reaches the throwing branch
                    // below.
                    val item = items[index] as ListenerRegistration
                    // Each branch opens its own replace group with a distinct key. This lets the
                    // composer replace a row's content when the item type at that index changes.
                    composer.startReplaceGroup(-1706488495)
                    when (item) {
                        is SetHeaderItem -> {
                            composer.startReplaceGroup(-2133255761)
                            val setIndex = item.setIndex
                            // The first set header gets no top spacing
                            WorkoutComposables.SectionHeader(setIndex, if (setIndex == 1) 0f else 36f, composer, 0)
                            composer.end(false)
                        }
                        is ActionItem -> {
                            composer.startReplaceGroup(-2133248282)
                            val action = item.action
                            WorkoutComposables.ExerciseRow(action, composer, 0)
                            composer.end(false)
                        }
                        else -> throw ComposeHelpers.invalidGroup(composer, -2133257998, false)
                    }
                    // Closes the outer group opened before the when. It must run after the inner
                    // group's end to keep the groups balanced.
                    composer.end(false)
                } else {
                    // Taken when nothing relevant changed. The row keeps what it emitted last
                    // time.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val lazyItemScope = itemScope as androidx.compose.foundation.lazy.LazyItemScope
                (itemIndex as Number).toInt()
                val composer = composerArg as Composer
                var changed = (changedFlags as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(lazyItemScope)) 4 else 2
                }
                // 131 is 128 + 2 + 1 and 130 is 128 + 2, the same test as above without the index
                // bits.
                if (composer.shouldExecute(changed and 1, changed and 131 != 130)) {
                    (source as ContentSlot).render(lazyItemScope, composer, changed and 14)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val lazyItemScope = itemScope as androidx.compose.foundation.lazy.LazyItemScope
                val index = (itemIndex as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedFlags as Number).toInt()
                // Shared by the row policies in both the PlanFrame and TextItem layouts.
                val alignment = Alignments.centerVertically
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 4 else 2
                }
                if (changed and 48 == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
                    // Unlike kind 0, this kind needs an ArrayList and not just any List, and each
                    // element must be a FrameState.
                    val item = (source as ArrayList<*>)[index] as FrameState
                    composer.startReplaceGroup(-1703858049)
                    val emptyModifier = EmptyModifier.INSTANCE
                    when {
                        item is PlanFrame -> {
                            composer.startReplaceGroup(-1703831700)
                            val fillWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
                            val topPadding = 5f
                            val modifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, topPadding, 0.0f, 0.0f, 13)
                            // Column node holding the progress bars
                            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                            // The key hash, local map and materialized modifier are read before
                            // the node is started. They are applied to the node right after it is
                            // created or reused.
                            val hashCode = composer.compoundKeyHash.hashCode()
                            val localScope = composer.currentLocalMap()
                            val changeModifier = ModifierMaterializer.materialize(composer, modifier)
                            val construct = NodeSetters.factory
                            // A new node is created only while inserting. During recomposition the
                            // existing node is reused and only its setters are updated.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(construct)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = NodeSetters.setMeasurePolicy
                            Updaters.update(composer, columnPolicy, setMeasurePolicy)
                            val setLocalMap = NodeSetters.setLocalMap
                            Updaters.update(composer, localScope, setLocalMap)
                            val setCompositeKeyHash = NodeSetters.setKeyHash
                            // The key hash is written only on first insertion or when the
                            // remembered value differs, so unchanged rows skip the write.
                            if (composer.inserting || composer.rememberedValue() != hashCode) {
                                com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setCompositeKeyHash)
                            }
                            val setModifier = NodeSetters.setModifier
                            Updaters.update(composer, changeModifier, setModifier)
                            // The available width is the screen width in pixels minus 60 dp
                            // converted to pixels.
                            val screenWidth = (ScreenMetrics.screenWidth() - Dimensions.dpToPx(60)).toFloat()
                            val screen = item.isFull
                            // item.percent is used as a 0 to 100 share of the available width.
                            val isOn = item.percent
                            // Bar width in dp for the given percentage of the available width
                            val width = (isOn.toFloat() / 100 * screenWidth / Dimensions.dpToPxF(1.0f)).toInt().toFloat()
                            // Opens a nested row node inside the column, holding a small circular
                            // marker and the first bar.
                            val rowPadding = androidx.compose.foundation.layout.a_2.m(emptyModifier, 26f, 0.0f, 0.0f, 0.0f, 14)
                            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 48)
                            val hashCode1 = composer.compoundKeyHash.hashCode()
                            val localScope1 = composer.currentLocalMap()
                            val changeModifier1 = ModifierMaterializer.materialize(composer, rowPadding)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(construct)
                            } else {
                                composer.useNode()
                            }
                            Updaters.update(composer, rowPolicy, setMeasurePolicy)
                            Updaters.update(composer, localScope1, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != hashCode1) {
                                com.appsflyer.internal.i_2.o(hashCode1, composer, hashCode1, setCompositeKeyHash)
                            }
                            Updaters.update(composer, changeModifier1, setModifier)
                            Boxes.box(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.d_2.l(emptyModifier, 2f),
                                    ColorUtils.color(4283849312L), DefaultShape.circle
                                ), composer, 0
                            )
                            val marginTop = androidx.compose.foundation.layout.a_2.m(emptyModifier, 6f, 0.0f, 0.0f, 0.0f, 14)
                            val backgroundColor = ColorUtils.color(4292401368L)
                            val cornerRadius = 8f
                            // A full item uses the whole available width converted to dp, dropping
                            // the fraction. Otherwise it uses the percentage width. For example,
                            // 1000 px at 2.5 px per dp gives 400 when full and 200 at 50 percent.
                            val width2 = if (screen) (screenWidth / Dimensions.dpToPxF(1.0f)).toInt().toFloat() else width
                            val barModifier = Clipping.clip(
                                androidx.compose.foundation.layout.d_2.o(
                                    androidx.compose.foundation.a_2.b(marginTop, backgroundColor, DefaultShape.rounded(cornerRadius)),
                                    width2
                                ), DefaultShape.rounded(cornerRadius)
                            )
                            val nextLineHeightPX = AppTextStyles.placeholder
                            // A single space is drawn so that the text's line height sets the
                            // bar's height, while its width comes from the modifier.
                            Texts.text(
                                " ", barModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextAppearance.copyWith(
                                    nextLineHeightPX, 0L, android.support.v4.media.session.a_2.o(14), null, null, 0L, null,
                                    null, 0, android.support.v4.media.session.a_2.o(18), null, null, null, 16646141
                                ),
                                composer, 6, 0, 65532
                            )
                            // Closes the row node. The next comment-worthy steps belong to the
                            // column.
                            composer.end(true)
                            // A full item draws a second bar below with the percentage width. The
                            // two keys keep the branches in separate groups, so flipping isFull
                            // replaces the content instead of mixing it.
                            if (screen) {
                                composer.startReplaceGroup(-871723928)
                                Texts.text(
                                    " ",
                                    androidx.compose.foundation.layout.d_2.o(
                                        androidx.compose.foundation.a_2.b(
                                            androidx.compose.foundation.layout.a_2.m(emptyModifier, 34f, topPadding, 0.0f, 0.0f, 12),
                                            ColorUtils.color(4292401368L), DefaultShape.rounded(cornerRadius)
                                        ), width
                                    ), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextAppearance.copyWith(
                                        nextLineHeightPX, 0L, android.support.v4.media.session.a_2.o(14), null, null, 0L, null,
                                        null, 0, android.support.v4.media.session.a_2.o(18), null, null, null, 16646141
                                    ),
                                    composer, 6, 0, 65532
                                )
                            } else {
                                // The empty branch still opens a group so that the shared end call
                                // below stays balanced.
                                composer.startReplaceGroup(-889110588)
                            }
                            composer.end(false)
                            // Closes the column node and then the PlanFrame group, in the reverse
                            // order of opening.
                            composer.end(true)
                            composer.end(false)
                        }
                        item is TitleItem -> {
                            composer.startReplaceGroup(-1701294257)
                            val title = item.title
                            val style = TextAppearance.copyWith(
                                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.o(18), null, null, 0L,
                                null, null, 0, 0L, null, null, null, 16777213
                            )
                            // The same 26 value is passed on both sides of the title's modifier.
                            val start = 26f
                            Texts.text(
                                title, androidx.compose.foundation.layout.a_2.m(emptyModifier, start, 36f, start, 0.0f, 8),
                                ColorUtils.color(4281151801L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 432, 0,
                                65528
                            )
                            composer.end(false)
                        }
                        item is TitleWithParrotKeyItem -> {
                            composer.startReplaceGroup(-1700966091)
                            val title = item.title
                            val text = item.parrotKey
                            val textStyle = TextAppearance.copyWith(
                                AppTextStyles.largeTitle, 0L, android.support.v4.media.session.a_2.o(25), null, null, 0L,
                                null, null, 0, 0L, null, null, null, 16777213
                            )
                            val start = 26f
                            // The title and parrotKey go to keyedText together. This branch
                            // differs from TitleItem only in the style, its size argument and the
                            // top value.
                            KeyTexts.keyedText(
                                title, text, androidx.compose.foundation.layout.a_2.m(emptyModifier, start, 28f, start, 0.0f, 8),
                                ColorUtils.color(4281151801L), 0L, 0L, 0L, 0, false, 0, 0, textStyle, null, composer, 3456, 0, 393200
                            )
                            composer.end(false)
                        }
                        item is TextItem -> {
                            composer.startReplaceGroup(-1700278201)
                            val boxModifier = androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13
                            )
                            // Box node wrapping the marker row and the text
                            val boxPolicy = Boxes.boxPolicy(Alignments.topStart, false)
                            val hashCode2 = composer.compoundKeyHash.hashCode()
                            val localScope2 = composer.currentLocalMap()
                            val changeModifier2 = ModifierMaterializer.materialize(composer, boxModifier)
                            val construct = NodeSetters.factory
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(construct)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = NodeSetters.setMeasurePolicy
                            Updaters.update(composer, boxPolicy, setMeasurePolicy)
                            val setLocalMap = NodeSetters.setLocalMap
                            Updaters.update(composer, localScope2, setLocalMap)
                            val setCompositeKeyHash = NodeSetters.setKeyHash
                            if (composer.inserting || composer.rememberedValue() != hashCode2) {
                                com.appsflyer.internal.i_2.o(hashCode2, composer, hashCode2, setCompositeKeyHash)
                            }
                            val setModifier = NodeSetters.setModifier
                            Updaters.update(composer, changeModifier2, setModifier)
                            // This row reuses the box's node factory and setters. It holds a
                            // spacer, a circular marker and a placeholder space.
                            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, alignment, composer, 48)
                            val hashCode3 = composer.compoundKeyHash.hashCode()
                            val localScope3 = composer.currentLocalMap()
                            val changeModifier3 = ModifierMaterializer.materialize(composer, emptyModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(construct)
                            } else {
                                composer.useNode()
                            }
                            Updaters.update(composer, rowPolicy, setMeasurePolicy)
                            Updaters.update(composer, localScope3, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != hashCode3) {
                                com.appsflyer.internal.i_2.o(hashCode3, composer, hashCode3, setCompositeKeyHash)
                            }
                            Updaters.update(composer, changeModifier3, setModifier)
                            // The 26 value is passed to the spacer's modifier and reused as an
                            // argument to the text's modifier below.
                            val minHeight = 26f
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.o(emptyModifier, minHeight))
                            Boxes.box(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.d_2.l(emptyModifier, 2f),
                                    ColorUtils.color(4283849312L), DefaultShape.circle
                                ), composer, 0
                            )
                            // A blank placeholder gives the marker row a line height that matches
                            // the 14 size style.
                            Texts.text(
                                " ", emptyModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextAppearance.copyWith(
                                    AppTextStyles.placeholder, 0L, android.support.v4.media.session.a_2.o(14), null, null, 0L,
                                    null, null, 0, 0L, null, null, null, 16777213
                                ), composer, 54, 0, 65532
                            )
                            // Closes the marker row. The body text is then emitted inside the box,
                            // overlapping the row because the box stacks its children.
                            composer.end(true)
                            val rememberedValue3 = androidx.compose.foundation.layout.a_2.m(emptyModifier, 34f, 0.0f, minHeight, 0.0f, 10)
                            // The item's text is trimmed before display, so leading and trailing
                            // whitespace never shows. An all-blank text renders as an empty
                            // string.
                            Texts.text(
                                item.text.trim().toString(), rememberedValue3, ColorUtils.color(4283849312L), 0L, null, 0L, null,
                                null, 0L, 0, false, 0, 0,
                                TextAppearance.copyWith(
                                    AppTextStyles.body, 0L, android.support.v4.media.session.a_2.o(14), null, null, 0L,
                                    null, null, 0, 0L, null, null, null, 16777213
                                ), composer, 432, 0, 65528
                            )
                            // Closes the box node and then the TextItem group.
                            composer.end(true)
                            composer.end(false)
                        }
                        item is IndexedFrameState -> {
                            composer.startReplaceGroup(-1698765432)
                            // The spacer's modifier is built from item.index, so rows of this type
                            // differ only by that value.
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(emptyModifier, item.index))
                            composer.end(false)
                        }
                        else -> throw ComposeHelpers.invalidGroup(composer, -1163341820, false)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is always Unit. The output is only the nodes and groups emitted on the
        // composer.
        return Unit
    }
}
