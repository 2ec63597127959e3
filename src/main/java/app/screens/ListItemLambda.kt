/*
 * Supplies the composable content for one lazy-list item, picking one of three row layouts from
 * variant and reading the element at the given index out of items. Each branch first works out
 * from the changed flags and the composer whether its scope and index inputs changed, then either
 * emits its row or skips the whole group. The training and service-entry branches build the same
 * tree: a full-width clickable column holding a row of a cropped rounded image, a weighted text
 * column with a title and a two-part detail line, and a tinted arrow, followed by one extra call
 * for every row except the last. The service-option branch hands the row to ServiceRows.serviceRow
 * with two remembered actions. first, second and third hold different objects per variant, so the
 * constructors and the casts in each branch must agree.
 */
package app.screens

import runtime.currentCompositionLocalMap
import coil.request.changedInt
import coil.request.end
import coil.request.shouldExecute
import android.content.Context
import layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import callbacks.PairAction
import checks.Preconditions
import choice.ServiceOption
import choice.ServicePicker
import draw.Clipping
import androidx.compose.ui.text.font.FontWeight
import font.Emphasis
import functions.ItemContent
import graphics.ColorUtils
import graphics.TintFilter
import helpers.Interactions
import host.ScreenHost
import image.Images
import imageload.transitionFactory
import imageloading.data
import layoutcore.Arrangements
import layoutcore.ColumnPolicies
import layoutcore.RowPolicies
import life.enerjoy.justfit.lanvafen.appserver.body.ServerBody
import material.TextComposables
import metrics.MetricFormat
import node.NodeOps
import painting.AsyncPainters
import palette.AppColors
import rows.ServiceRows
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import androidx.compose.runtime.State
import runtime.TextJoin
import runtime.Updater
import androidx.compose.ui.layout.ContentScale
import services.ServiceClick
import services.ServiceEntry
import services.ServiceIcons
import services.ServicesHost
import shape.Shapes
import text.SpanStyle
import androidx.compose.ui.text.TextStyle
import text.copyDefault
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import transition.Transitions
import typography.AppTypography
import ui.AppText
import app.ui2.StringResources
import uicore.Alignments
import uicore.ComposedModifier
import uicore.ModifierCompanion
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import coil.request.ImageRequest

/**
 * Lazy list item content. Depending on [variant] it renders a training row (0),
 * a service option row (1) or a service entry row (any other value).
 */
class ListItemLambda : ItemContent {
    /**
     * Selects the branch in invoke: 0 and 1 have their own branches, and every other value falls
     * through to the service-entry branch.
     */
    @JvmField
    val variant: Int

    /**
     * Indexed by the lazy item index; each branch casts items[index] to its own element type, so a
     * list of the wrong element type fails with ClassCastException when the row composes.
     */
    @JvmField
    val items: List<*>

    /**
     * first, second and third are untyped and cast per branch: variant 0 reads them as ServerBody,
     * ScreenHost and a List; variant 1 as ServicePicker, a State holding a List, and a
     * one-argument function; any other variant as a one-argument function, ServicesHost and a
     * List.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(items: List<*>, first: Any?, second: Any?, third: List<*>, variant: Int) {
        // Accepts any variant; third is typed List here, which suits the branches that read its
        // lastIndex, while service-option items come from the second constructor, which puts a
        // function in that slot.
        this.variant = variant
        this.items = items
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Called with the lazy item scope, the item index, the Composer and the changed flags, all as
     * Any? and cast inside each branch; every branch returns Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = this.variant
        val third = this.third
        // Sentinel that rememberedValue yields for a slot that was never written; comparing
        // against it detects the first composition of each remembered value.
        val empty = ComposerDefaults.Empty
        val items = this.items
        val first = this.first
        val second = this.second
        when (variant) {
            0 -> {
                // A mismatched argument type throws ClassCastException here, before any group is
                // started.
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val host = second as ScreenHost
                val body = first as ServerBody
                var dirty: Int
                // When the caller left the scope bits (mask 6) at zero, the composer is asked: 4
                // marks the scope as changed, 2 as unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Same for the index bits (mask 0x30): 32 if the index changed since the last
                // composition, 16 if not. Example: changed 0, same scope, new index gives dirty 2
                // or 32 = 34.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // The second argument is false only when dirty masked with 0x93 equals 146 (128 +
                // 16 + 2): dirty 150 masks to 146 and gives false, while dirty 34 masks to 2 and
                // gives true. When shouldExecute returns false the else branch skips the group and
                // the previous output stays.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // An index at or past the end of items throws from the list access.
                    val training = items[index] as BoostTraining
                    // Closed by the final end(false) of this branch; every start and end inside
                    // must pair up in this order.
                    composer.startReplaceGroup(-124836553)
                    // The request needs the Android Context from LocalContext; one drawable id
                    // serves as both placeholder and error image, so a failed load looks the same
                    // as a pending one.
                    val requestBuilder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
                    requestBuilder.data = training.imageUrl()
                    requestBuilder.placeholder(2131231656)
                    requestBuilder.error(2131231656)
                    requestBuilder.transitionFactory = Transitions.Crossfade
                    // The painter is created before any node is emitted, so its remembered state
                    // sits at the start of this group.
                    val painter = AsyncPainters.rememberPainter(requestBuilder.build(), composer)
                    val modifierBase = ModifierCompanion.INSTANCE
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(modifierBase, 1.0f)
                    val top = Arrangements.Top
                    val start = Alignments.Start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    // Key hash, composition locals and the materialized modifier are taken before
                    // the node starts and written into it just after.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val columnModifier = ComposedModifier.materialize(composer, fillWidth)
                    val constructor = NodeOps.Constructor
                    // First insertion creates a node and later passes reuse it; then measure
                    // policy, locals, key hash and modifier are set. The node stays open until its
                    // matching end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.SetLocals
                    Updater.set(composer, localMap, setLocals)
                    val setKeyHash = NodeOps.SetKeyHash
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current hash, so an unchanged node is not rewritten on every pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SetModifier
                    Updater.set(composer, columnModifier, setModifier)
                    val clickArea = androidx.compose.foundation.layout.d_2.c(modifierBase, 1.0f)
                    val rememberedSource = composer.rememberedValue()
                    // A new interaction source is made only when the slot is still empty;
                    // afterwards the remembered instance is reused.
                    val interactionSource = (if (rememberedSource === empty) Interactions.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource
                    // The click action is rebuilt when body, host or the training item changes, or
                    // on first composition; otherwise the remembered instance is passed again,
                    // keeping the callback identity stable.
                    val clickInvalid = composer.changed(body) or composer.changedInstance(host) or composer.changedInstance(training)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = TrainingClickAction(body, host, training)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.a_2.c(clickArea, interactionSource, null, false, null, onClick as () -> Unit, 28)
                    val horizontalPadding = 20f
                    val bottomPadding = 14f
                    // Only the first row (index 0) passes 11f in this slot; every later row passes
                    // 14f.
                    val rowModifier = com.bumptech.glide.d_2.h0(clickable, horizontalPadding, if (index == 0) 11f else 14f, horizontalPadding, bottomPadding, 0)
                    val centerVertically = Alignments.CenterVertically
                    // Row children are placed from the start and centered vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, setModifier)
                    val imageSize = androidx.compose.foundation.layout.d_2.m(modifierBase, 108f, 72f)
                    val smallSize = 8f
                    // The image is clipped to a rounded shape of radius smallSize and cropped to
                    // fill its bounds.
                    Images.image(painter, null, Clipping.clip(imageSize, Shapes.roundedCorner(smallSize)), null, ContentScale.Crop, 0.0f, null, composer, 24624, 104)
                    // A weight must be above zero; the constant 1.0f meets that, and with fill set
                    // true the text column takes the width the image and arrow leave in the row.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val textColumnModifier = com.bumptech.glide.d_2.h0(LayoutWeightElement(1.0f, true), bottomPadding, 0.0f, bottomPadding, 0.0f, 10)
                    val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val textKeyHash = composer.compoundKeyHash.hashCode()
                    val textLocalMap = composer.currentCompositionLocalMap()
                    val textMaterialized = ComposedModifier.materialize(composer, textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, textColumnPolicy, setMeasurePolicy)
                    Updater.set(composer, textLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        com.appsflyer.internal.i_2.o(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    Updater.set(composer, textMaterialized, setModifier)
                    val titleModifier = com.bumptech.glide.d_2.g0(0.0f, 0.0f, 3, modifierBase)
                    val name = training.name()
                    val nameKey = training.nameKey()
                    val titleStyle = AppTypography.titleStyle
                    val titleSize = android.support.v4.media.session.a_2.o(14)
                    // The title text is passed together with its nameKey to keyedText.
                    AppText.keyedText(name, nameKey, titleModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyle.copyDefault(titleStyle, ColorUtils.fromLong(4281283130L), titleSize, null, null, 0L, null, null, 0, 0L, null, null, null,
                            16777212), null, composer, 0, 0, 393208)
                    // Two nested replace groups wrap building the detail line; the inner one is
                    // closed first, the outer one after the string is built.
                    composer.startReplaceGroup(-1571618100)
                    val builder = AnnotatedString.Builder()
                    // The detail line is the primary metric, a middle-dot separator, then the
                    // secondary metric under its own span style.
                    builder.append(MetricFormat.formatPrimary(training.primaryMetric(), composer))
                    builder.append(" \u00b7 ")
                    composer.startReplaceGroup(-1571611628)
                    val styleIndex = builder.pushStyle(SpanStyle(ColorUtils.fromLong(4293918778L), android.support.v4.media.session.a_2.o(12), FontWeight.Emphasis,
                        null, null, AppTypography.fontFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                    // pop runs in finally, so the pushed style is closed even if formatting the
                    // secondary metric throws.
                    try {
                        builder.append(MetricFormat.formatSecondary(training.secondaryMetric(), composer))
                    } finally {
                        builder.pop(styleIndex)
                    }
                    composer.end(false)
                    val detailText = builder.toAnnotatedString()
                    composer.end(false)
                    val detailModifier = com.bumptech.glide.d_2.h0(modifierBase, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val captionStyle = AppTypography.captionStyle
                    val captionSize = android.support.v4.media.session.a_2.o(12)
                    TextComposables.annotatedText(detailText, detailModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        TextStyle.copyDefault(captionStyle, ColorUtils.fromLong(4281283130L), captionSize, null, null, 0L, null, null, 3, 0L, null, null, null,
                            16744444), composer, 0, 0, 131068)
                    // Closes the text column node.
                    composer.end(true)
                    val arrowModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.o(modifierBase,
                        smallSize), 12f)
                    // The arrow drawable is drawn with a tint filter built from
                    // AppColors.iconTint.
                    val arrow = Images.painterResource(2131231618, 6, composer)
                    val tint = AppColors.iconTint
                    Images.image(arrow, null, arrowModifier, null, null, 0.0f, TintFilter(5, tint), composer, 1573296, 56)
                    // Closes the row node; the arrow was its last child.
                    composer.end(true)
                    // Only rows whose index differs from third's lastIndex make the extra call;
                    // the last row opens an empty group with another key. Example: third of size 3
                    // gives lastIndex 2, so indexes 0 and 1 make the call; an empty third has
                    // lastIndex -1, so every index makes it.
                    if (index != (third as List<*>).lastIndex) {
                        composer.startReplaceGroup(-252083573)
                        com.bumptech.glide.f_2.a(com.bumptech.glide.d_2.g0(horizontalPadding, 0.0f, 2, modifierBase), ColorUtils.fromInt(436207616),
                            0.5f, 0.0f, composer, 432, 8)
                    } else {
                        composer.startReplaceGroup(-271880669)
                    }
                    composer.end(false)
                    // Closes the outer column node; the next end closes this branch's replace
                    // group.
                    composer.end(true)
                    composer.end(false)
                } else {
                    // Nothing to redo for this item, so the composer keeps the group as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // These casts match the second constructor, which puts the picker in first, the
                // State in second and the function in third.
                val picker = first as ServicePicker
                val onSelect = third as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    // Same scope and index flag logic as the training branch, with the same skip
                    // rule.
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val option = items[index] as ServiceOption
                    composer.startReplaceGroup(-1784706890)
                    val isFirst = index == 0
                    // Reading visibleItems.value during composition makes this item recompose when
                    // that State changes; isLast uses the State's list, while isFirst only checks
                    // index 0.
                    val visibleItems = second as State<*>
                    val itemMode = ServicePicker.itemMode
                    val isLast = index == (visibleItems.value as List<*>).lastIndex
                    // Each action is rebuilt only when one of its own inputs changes or its slot
                    // is empty; PairAction tag 7 wraps onSelect and the option, tag 8 wraps the
                    // picker and the option.
                    val selectInvalid = composer.changed(onSelect) or composer.changedInstance(option)
                    var onItemSelect = composer.rememberedValue()
                    if (selectInvalid || onItemSelect === empty) {
                        onItemSelect = PairAction(7, onSelect, option)
                        composer.updateRememberedValue(onItemSelect)
                    }
                    val onItemClick = onItemSelect as () -> Unit
                    val pickerInvalid = composer.changedInstance(picker) or composer.changedInstance(option)
                    var onPickerAction = composer.rememberedValue()
                    if (pickerInvalid || onPickerAction === empty) {
                        onPickerAction = PairAction(8, picker, option)
                        composer.updateRememberedValue(onPickerAction)
                    }
                    // The row itself, including how the two actions are used, is built by
                    // ServiceRows.serviceRow.
                    ServiceRows.serviceRow(option, isFirst, isLast, onItemClick, onPickerAction as () -> Unit, composer, 0)
                    composer.end(false)
                } else {
                    // Unchanged scope and index: the previous row is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // second must be a ServicesHost and first a one-argument function, as stored by
                // the first constructor.
                val servicesHost = second as ServicesHost
                val onSelect = first as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Entries are read from items; third is consulted only for its lastIndex
                    // further down.
                    val entry = items[index] as ServiceEntry
                    composer.startReplaceGroup(-400898899)
                    val service = entry.service
                    // A local icon resource wins; a remote image is loaded only when localIcon
                    // returns null. Each path has its own replace group, so switching between them
                    // replaces the remembered painter state instead of mixing it.
                    val iconRes = ServiceIcons.localIcon(service)
                    val painter = if (iconRes != null) {
                        composer.startReplaceGroup(-400978570)
                        val resourcePainter = Images.painterResource(iconRes, 0, composer)
                        composer.end(false)
                        resourcePainter
                    } else {
                        composer.startReplaceGroup(-400888050)
                        // Same request setup as the training image: Context from LocalContext, one
                        // drawable for placeholder and error, crossfade transition.
                        val requestBuilder = ImageRequest.Builder(composer.consume(LocalContext) as Context)
                        requestBuilder.data = service.iconUrl()
                        requestBuilder.placeholder(2131231656)
                        requestBuilder.error(2131231656)
                        requestBuilder.transitionFactory = Transitions.Crossfade
                        val remotePainter = AsyncPainters.rememberPainter(requestBuilder.build(), composer)
                        composer.end(false)
                        remotePainter
                    }
                    val modifierBase = ModifierCompanion.INSTANCE
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(modifierBase, 1.0f)
                    val top = Arrangements.Top
                    val start = Alignments.Start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val columnModifier = ComposedModifier.materialize(composer, fillWidth)
                    val constructor = NodeOps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.SetLocals
                    Updater.set(composer, localMap, setLocals)
                    val setKeyHash = NodeOps.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SetModifier
                    Updater.set(composer, columnModifier, setModifier)
                    val clickArea = androidx.compose.foundation.layout.d_2.c(modifierBase, 1.0f)
                    val rememberedSource = composer.rememberedValue()
                    val interactionSource = (if (rememberedSource === empty) Interactions.newInteractionSource(composer) else rememberedSource) as MutableInteractionSource
                    // The click action is rebuilt when onSelect, the entry or servicesHost
                    // changes, or on first composition.
                    val clickInvalid = composer.changed(onSelect) or composer.changedInstance(entry) or composer.changedInstance(servicesHost)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = ServiceClick(onSelect, entry, servicesHost)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.a_2.c(clickArea, interactionSource, null, false, null, onClick as () -> Unit, 28)
                    val horizontalPadding = 20f
                    val bottomPadding = 14f
                    // As in the training branch, index 0 passes 11f where every later row passes
                    // 14f.
                    val rowModifier = com.bumptech.glide.d_2.h0(clickable, horizontalPadding, if (index == 0) 11f else 14f, horizontalPadding, bottomPadding, 0)
                    val centerVertically = Alignments.CenterVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, setModifier)
                    val imageSize = androidx.compose.foundation.layout.d_2.m(modifierBase, 108f, 72f)
                    val smallSize = 8f
                    // Whichever painter was chosen above is drawn with the same clip and crop as
                    // the training image.
                    Images.image(painter, null, Clipping.clip(imageSize, Shapes.roundedCorner(smallSize)), null, ContentScale.Crop, 0.0f, null, composer, 24624, 104)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Same positive weight of 1.0f as the training branch, so the text column
                    // again fills the space between image and arrow.
                    val textColumnModifier = com.bumptech.glide.d_2.h0(LayoutWeightElement(1.0f, true), bottomPadding, 0.0f, bottomPadding, 0.0f, 10)
                    val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val textKeyHash = composer.compoundKeyHash.hashCode()
                    val textLocalMap = composer.currentCompositionLocalMap()
                    val textMaterialized = ComposedModifier.materialize(composer, textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, textColumnPolicy, setMeasurePolicy)
                    Updater.set(composer, textLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        com.appsflyer.internal.i_2.o(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    Updater.set(composer, textMaterialized, setModifier)
                    val titleModifier = com.bumptech.glide.d_2.g0(0.0f, 0.0f, 3, modifierBase)
                    val rawName = service.name()
                    // A null service name is shown as empty text rather than failing.
                    val title = rawName ?: ""
                    // The text key is joined from a fixed prefix, entry.id and a fixed suffix.
                    val nameKey = TextJoin.join("fnnf_service=", entry.id, "_name")
                    val titleStyle = AppTypography.titleStyle
                    val titleSize = android.support.v4.media.session.a_2.o(14)
                    AppText.keyedText(title, nameKey, titleModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyle.copyDefault(titleStyle, ColorUtils.fromLong(4281283130L), titleSize, null, null, 0L, null, null, 0, 0L, null, null, null,
                            16777212), null, composer, 0, 0, 393208)
                    composer.startReplaceGroup(-1198682738)
                    val builder = AnnotatedString.Builder()
                    val countText = service.count()
                    // count arrives as text; null or unparsable text becomes 0. Example: "12"
                    // gives 12, while "12a" or "3.5" give 0.
                    val parsedCount = countText?.toIntOrNull()
                    val count = parsedCount ?: 0
                    // The parsed count is passed as the single format argument of a string
                    // resource.
                    builder.append(StringResources.format(2131953229, arrayOf<Any?>(count), composer))
                    builder.append(" \u00b7 ")
                    composer.startReplaceGroup(-1198669779)
                    val styleIndex = builder.pushStyle(SpanStyle(ColorUtils.fromLong(4293918778L), android.support.v4.media.session.a_2.o(12),
                        FontWeight.Emphasis, null, null, AppTypography.fontFamily, null, 0L, null, null, null, 0L, null, null, 65496))
                    try {
                        // service.detail() fills the styled second part; pop in finally keeps the
                        // style stack balanced if formatting throws.
                        builder.append(StringResources.format(2131953221, arrayOf<Any?>(service.detail()), composer))
                    } finally {
                        builder.pop(styleIndex)
                    }
                    composer.end(false)
                    val detailText = builder.toAnnotatedString()
                    composer.end(false)
                    val detailModifier = com.bumptech.glide.d_2.h0(modifierBase, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val captionStyle = AppTypography.captionStyle
                    val captionSize = android.support.v4.media.session.a_2.o(12)
                    TextComposables.annotatedText(detailText, detailModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        TextStyle.copyDefault(captionStyle, ColorUtils.fromLong(4281283130L), captionSize, null, null, 0L, null, null, 3, 0L, null, null, null,
                            16744444), composer, 0, 0, 131068)
                    // Closes the text column node; the row and then the outer column are closed
                    // after the arrow and the last-row check.
                    composer.end(true)
                    val arrowModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.o(modifierBase,
                        smallSize), 12f)
                    val arrow = Images.painterResource(2131231618, 6, composer)
                    val tint = AppColors.iconTint
                    Images.image(arrow, null, arrowModifier, null, null, 0.0f, TintFilter(5, tint), composer, 1573296, 56)
                    composer.end(true)
                    // Same last-row rule as the training branch: third's lastIndex decides which
                    // rows make the extra call.
                    if (index != (third as List<*>).lastIndex) {
                        composer.startReplaceGroup(-190463164)
                        com.bumptech.glide.f_2.a(com.bumptech.glide.d_2.g0(horizontalPadding, 0.0f, 2, modifierBase), ColorUtils.fromInt(436207616),
                            0.5f, 0.0f, composer, 432, 8)
                    } else {
                        composer.startReplaceGroup(-209200556)
                    }
                    composer.end(false)
                    composer.end(true)
                    // Closes this branch's replace group, pairing the start made right after the
                    // entry was read.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds a service-option item: variant is fixed at 1 and the arguments land in the slots that
     * branch reads, picker in first, visibleItems in second and onSelect in third.
     */
    constructor(items: List<*>, onSelect: Function1<*, *>, picker: ServicePicker, visibleItems: State<*>) {
        variant = 1
        this.items = items
        this.third = onSelect
        this.first = picker
        this.second = visibleItems
    }
}
