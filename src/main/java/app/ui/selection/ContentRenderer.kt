/*
 * Five unrelated behaviours share one Function4 entry point, and the kind given at construction
 * picks which one runs. Kind 0 builds a TextClassifierSession from its four arguments. Kinds 1, 2
 * and 3, and every other kind, are composable bodies that take a scope, one value, the Composer
 * and an int of change flags. Each of those bodies first records whether its value changed, then
 * either emits its UI or calls skipToGroupEnd so the composer keeps the previous output. Kind 2
 * does the most: it parses a JSON string once per distinct value, remembers the list, and lays the
 * entries out in a column with a style chosen per entry type.
 */
package app.ui.selection

import runtime.currentCompositionLocalMap
import coil.request.changedInt
import coil.request.end
import coil.request.shouldExecute
import android.content.Context
import app.review3.ShareScreenComponents
import app.review3.TrustpilotReviewRes
import app.style.AppTextStyles
import app.ui.compose.BulletItems
import app.ui.helpers.UiHelpers
import app.ui.spacing.ListSpacing
import app.workout2.IntroductionItem
import app.workout.IntroductionPages
import androidx.compose.ui.graphics.Color
import graphics.ColorKt
import graphics.black
import graphics.withAlpha
import androidx.compose.foundation.layout.Arrangement
import layout.start
import layout.top
import layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import layout.RowKt
import material.TextKt
import node.ComposeUiNodeCompanion
import org.json.JSONArray
import com.google.accompanist.pager.PagerScope
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.Updater
import androidx.compose.ui.layout.ContentScale
import scale.crop
import androidx.compose.ui.text.TextStyle
import text.copyWith
import androidx.compose.ui.Alignment
import ui.top
import ui.start
import ui.centerVertically
import ui.ComposedModifier
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import app.ui.selection.WidgetType as SelectionState
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.text.intl.LocaleList

/**
 * Every argument arrives as Any? and each branch casts it to the type that branch expects, so a
 * caller passing the wrong kind or argument types gets a ClassCastException. Any kind outside 0..3
 * runs the last branch.
 */
class ContentRenderer(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 builds its result straight from the four casts and never touches a
                // Composer.
                val coroutineContext = p1 as CoroutineContext
                val view = p2 as Context
                val callback = p3 as SelectionState
                val currentContext = p4 as LocaleList
                return TextClassifierSession(coroutineContext, view, callback, currentContext)
            }
            1 -> {
                val first = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // When the caller set neither of bits 0x30, the second argument's status is still
                // unknown. The composer's own comparison then adds 32 if it differs from last
                // time, or 16 if it is the same.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changedInt(itemIndex)) 32 else 16
                }
                // The body runs only when shouldExecute allows it. The case where the masked flags
                // equal 144 (0x80 | 0x10, meaning the value was reported unchanged) is the one
                // that can lead to skipping.
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    val tipItems = ShareScreenComponents.tipItems
                    // The modulo lets the list ask for more rows than there are tips, and the tips
                    // then repeat. For example, with 3 tips, itemIndex 7 shows tip 7 % 3 = 1.
                    ShareScreenComponents.TipItem(tipItems.get(itemIndex % tipItems.size) as TrustpilotReviewRes, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val modifier = p1 as Modifier
                val target = p2 as String
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(target)) 32 else 16
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    // An empty string returns before anything is remembered or any node is
                    // started, so nothing is drawn.
                    if (target.length == 0) {
                        return Unit
                    }
                    // The value is re-parsed only when the string differs from the previous
                    // composition or nothing has been remembered yet. Otherwise the cached list is
                    // reused across recompositions.
                    val targetChanged = (changed and 0x70) == 32
                    var rememberedValue = composer.rememberedValue()
                    if (targetChanged || rememberedValue === ComposerCompanion.empty) {
                        // A JSON array of single-key objects: the key is the line type (1..6), the value its text.
                        // Anything that fails to parse yields an empty list.
                        rememberedValue = runCatching {
                            val jSONArray = JSONArray(target)
                            buildList {
                                val initialCapacity = jSONArray.length()
                                for (i in 0 until initialCapacity) {
                                    // Entries that are not objects, for example a bare string or
                                    // number, are skipped rather than failing the whole parse.
                                    val jSONObject = jSONArray.optJSONObject(i) ?: continue
                                    // Only the first key the object's iterator yields is read, and
                                    // any further keys in that object are ignored.
                                    val key = jSONObject.keys().asSequence().firstOrNull() ?: continue
                                    // Keys that are not integers, or that fall outside the range,
                                    // drop the entry. For example, {"7":"x"} and {"a":"x"} both
                                    // yield nothing.
                                    val intOrNull = key.toIntOrNull()?.takeIf { it in 1 until 7 } ?: continue
                                    val optString = jSONObject.optString(key)!!
                                    // Entries whose text is empty are dropped, so an array made
                                    // only of such entries ends up as an empty list.
                                    if (optString.length > 0) {
                                        add(IntroductionItem(intOrNull, optString))
                                    }
                                }
                            }
                        }.getOrDefault(emptyList())
                        // The result is stored even when it is empty, so an unparseable string is
                        // not parsed again until it changes.
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val items = rememberedValue as List<IntroductionItem>
                    // With no usable entries, no column node is emitted at all.
                    if (items.isEmpty()) {
                        return Unit
                    }
                    val horizontalPadding = 24f
                    val companion3 = ModifierCompanion.instance
                    val columnModifier = com.bumptech.glide.d_2.h0(companion3, horizontalPadding, 37f, horizontalPadding, 0f, 8)
                    // Children are stacked from the top and aligned to the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, columnModifier)
                    val factory = ComposeUiNodeCompanion.nodeFactory
                    // The node is opened here and must be closed by the end(true) after the item
                    // loop. The steps in between are create-or-reuse, then measure policy,
                    // composition locals, key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs from the current one, which avoids a redundant update on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        com.appsflyer.internal.i_2.o(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    // This replace group wraps the whole item loop and is closed by the end(false)
                    // just before the column's end(true). Each item then opens its own group with
                    // a key unique to its branch, so an entry that switches type replaces its
                    // slots instead of reusing mismatched ones.
                    composer.startReplaceGroup(1709932030)
                    items.forEachIndexed { index, item ->
                        var text = item.text
                        // Type 1 is a title line, type 2 is a top-aligned row with an icon, and
                        // type 4 is a vertically centred row with a smaller caption. Types 3, 5
                        // and 6 all fall to the else branch.
                        when (item.type) {
                            1 -> {
                                composer.startReplaceGroup(-432241712)
                                // The top spacing depends on the item's index and on the whole
                                // list, so adding or removing an item can change its neighbours'
                                // spacing.
                                val textModifier = com.bumptech.glide.d_2.h0(companion3, 0f, ListSpacing.topPadding(index, items), 0f, 0f, 13)
                                val titleStyle = AppTextStyles.title
                                val fontSize = android.support.v4.media.session.a_2.o(18)
                                TextKt.text(text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyle.copyWith(titleStyle, ColorKt.colorOf(4279372858L), fontSize, null, null, 0L, null, null, 0, 0L, null,
                                        null, null, 16777212), composer, 0, 0, 65532)
                                // This closes only the replace group, because the title adds no
                                // layout node of its own.
                                composer.end(false)
                            }
                            2 -> {
                                composer.startReplaceGroup(-983764508)
                                val rowModifier = com.bumptech.glide.d_2.h0(companion3, 0f, ListSpacing.topPadding(index, items), 0f, 0f, 13)
                                val verticalAlignment = Alignment.top
                                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48)
                                val rowKeyHash = composer.compoundKeyHash.hashCode()
                                val rowLocalMap = composer.currentCompositionLocalMap()
                                val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                                val rowFactory = ComposeUiNodeCompanion.nodeFactory
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(rowFactory)
                                } else {
                                    composer.useNode()
                                }
                                Updater.set(composer, rowPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                                Updater.set(composer, rowLocalMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                                val rowSetKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                    com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                                }
                                Updater.set(composer, rowMaterialized, ComposeUiNodeCompanion.setModifier)
                                val iconModifier = androidx.compose.foundation.layout.d_2.l(companion3, 6f)
                                UiHelpers.image(UiHelpers.painterResource(2131231637, 6, composer), null, iconModifier, null, null, 0f, null, composer, 432, 120)
                                val textModifier = com.bumptech.glide.d_2.h0(companion3, 11f, 0f, 0f, 0f, 14)
                                // Only type 2 capitalises its first character; for example, "push
                                // ups" becomes "Push ups". Text that already starts with a capital
                                // or a non-letter is unchanged.
                                text = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                                val bodyStyle = AppTextStyles.body
                                val fontSize = android.support.v4.media.session.a_2.o(15)
                                TextKt.text(text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyle.copyWith(bodyStyle, ColorKt.colorOf(4279372858L), fontSize, null, null, 0L, null, null, 0, 0L,
                                        null, null, null, 16777212), composer, 0, 0, 65532)
                                // The inner end(true) closes the row node and the outer end(false)
                                // closes the replace group. This order must mirror
                                // startReplaceGroup followed by startReusableNode.
                                composer.end(true)
                                composer.end(false)
                            }
                            4 -> {
                                // This branch opens a row just as type 2 does, but it aligns the
                                // icon and text on the vertical centre and does not change the
                                // text's case.
                                composer.startReplaceGroup(-983734944)
                                val rowModifier = com.bumptech.glide.d_2.h0(companion3, 0f, ListSpacing.topPadding(index, items), 0f, 0f, 13)
                                val verticalAlignment = Alignment.centerVertically
                                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48)
                                val rowKeyHash = composer.compoundKeyHash.hashCode()
                                val rowLocalMap = composer.currentCompositionLocalMap()
                                val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                                val rowFactory = ComposeUiNodeCompanion.nodeFactory
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(rowFactory)
                                } else {
                                    composer.useNode()
                                }
                                Updater.set(composer, rowPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                                Updater.set(composer, rowLocalMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                                val rowSetKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                    com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                                }
                                Updater.set(composer, rowMaterialized, ComposeUiNodeCompanion.setModifier)
                                val iconModifier = androidx.compose.foundation.layout.d_2.o(com.bumptech.glide.d_2.h0(companion3,
                                    0f, 2f, 0f, 0f, 13), 12f)
                                UiHelpers.image(UiHelpers.painterResource(2131231636, 6, composer), null, iconModifier, null, null, 0f, null, composer, 48,
                                    120)
                                val textModifier = com.bumptech.glide.d_2.h0(companion3, 10f, 0f, 0f, 0f, 14)
                                val captionStyle = AppTextStyles.caption
                                val fontSize = android.support.v4.media.session.a_2.o(13)
                                TextKt.text(text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyle.copyWith(captionStyle, Color.withAlpha(0.7f, Color.black), fontSize, null, null, 0L, null, null, 0,
                                        0L, null, null, null, 16777212), composer, 0, 0, 65532)
                                // As in the type 2 branch, the row node is closed before its
                                // replace group.
                                composer.end(true)
                                composer.end(false)
                            }
                            else -> {
                                // This is the only branch that passes a non-zero first float along
                                // with the list-derived spacing. It draws no icon and adds no row
                                // node.
                                composer.startReplaceGroup(-430050415)
                                val textModifier = com.bumptech.glide.d_2.h0(companion3, 17f, ListSpacing.topPadding(index, items), 0f, 0f,
                                    12)
                                val captionStyle = AppTextStyles.caption
                                val fontSize = android.support.v4.media.session.a_2.o(13)
                                TextKt.text(text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyle.copyWith(captionStyle, Color.withAlpha(0.7f, Color.black), fontSize, null, null, 0L, null, null, 0,
                                        0L, null, null, null, 16777212), composer, 0, 0, 65532)
                                composer.end(false)
                            }
                        }
                    }
                    // These two calls close, in order, the loop's replace group and the column
                    // node opened before it.
                    composer.end(false)
                    composer.end(true)
                } else {
                    // When skipped, the previous column and its items stay as they were and
                    // nothing is re-parsed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val pagerScope = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changedInt(page)) 32 else 16
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                    // The page index is used directly on IntroductionPages.pages, so the pager's
                    // page count must not exceed that list's size. The image is cropped to fill
                    // its bounds.
                    UiHelpers.image(UiHelpers.painterResource(IntroductionPages.pages[page].imageRes, 0, composer), null, fillMaxSize, null, ContentScale.crop, 0f,
                        null, composer, 25008, 104)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The remaining kinds render one bullet line from the given text in a grey body
                // style with a fixed line height.
                val columnScope = p1 as ColumnScope
                val text = p2 as String
                val composer = p3 as Composer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(text)) 32 else 16
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    val bodyStyle = AppTextStyles.body
                    val fontSize = com.bumptech.glide.c_2.q(15)
                    val lineHeight = com.bumptech.glide.c_2.q(22)
                    BulletItems.bulletItem(null, text,
                        TextStyle.copyWith(bodyStyle, ColorKt.rgb(158, 158, 158), fontSize, null, null, 0L, null, null, 0, lineHeight, null, null,
                            null, 16646140), 2, composer, (changed and 0x70) or 0x6180)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
