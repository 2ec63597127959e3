/*
 * Builds the body of one question screen inside a constraints-aware box, picking one of eight
 * layouts by an integer tag. Each layout reads the same three untyped fields, state, data and
 * extra, and casts them to the types its screen needs, so the constructor that filled them must
 * match the tag. Every layout opens a column node by hand through the composer and emits a title,
 * then list choices or goal content, and closes the column. It then emits a continue button
 * aligned to the bottom of the enclosing box. List screens cache their scroll effect and item
 * content in the composer's slot table and rebuild them only when their inputs change.
 */
package app.guide3

import coil.request.currentLocalMap
import coil.request.changedBoolean
import coil.request.changedInt
import coil.request.end
import coil.request.shouldExecute
import app.anim.Animations
import profile.ActivityChoice
import profile.ActivityPreference
import profile.BendLevel
import profile.DailyLifeType
import profile.ExerciseLevel
import profile.Intensity
import app.brush.Brushes
import app.buttons.ContinueButtons
import app.compose2.VariantQuestion as GoalCurve
import app.compose2.GoalCurveOne
import app.compose2.GoalCurveTwo
import app.compose2.Question as OptionsScreen
import app.effects.ScrollToSelection
import app.errors.ComposeErrors
import app.graphics.Color
import app.graphics.Colors
import app.header.GoalHeader
import app.items.OptionItems
import app.layout.Arrangement
import app.layout.Boxes
import app.layout.ColumnScopeInstance
import app.layout.Columns
import app.layout.PaddingValues
import app.layout.Spacers
import app.lazy.LazyListStates
import app.lists.LazyLists
import app.material.Texts
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.ModifierCompanion
import app.node.ComposeUiNodeCompanion
import app.progress.ProgressFormat
import app.ui2.StringResources
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import app.style.AppTextStyles
import app.style.ColorPalette
import app.text.TextStyle
import app.text.style.TextAlign
import slots.ContentSlot
import app.ui.helpers.UiHelpers
import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * Content built inside a BoxWithConstraints; [variant] selects which screen layout is emitted.
 */
class BoxContentBuilder : ContentSlot {
    /**
     * Chooses the layout in invoke. Values 0 to 6 each map to one method, and every other value,
     * negatives included, falls through to the activity preference list. The second constructor
     * fixes it at 3.
     */
    val variant: Int
    /**
     * Holds the current selection for list screens (an enum value, or a String for tag 6) and the
     * goal curve for tag 3. Each content method casts it to its own type, so a value of the wrong
     * type fails the cast during composition.
     */
    val state: Any?
    val enabled: Boolean
    /**
     * Passed unchanged to the continue button by every layout; nothing in this class calls it
     * directly.
     */
    val onAction: Function0<Unit>
    /**
     * Holds the option list for the enum screens, the screen descriptor for tag 6, or the optional
     * header text for tag 3.
     */
    val data: Any?
    val extra: Any?

    constructor(
        state: Any?,
        enabled: Boolean,
        onAction: Function0<Unit>,
        data: Any?,
        extra: Function1<*, *>?,
        variant: Int
    ) {
        // Stores each argument as given and checks none against variant. Tag 3 cannot work through
        // this constructor: goalContent casts extra to a non-null String, and this parameter only
        // accepts a function or null.
        this.variant = variant
        this.state = state
        this.enabled = enabled
        this.onAction = onAction
        this.data = data
        this.extra = extra
    }

    /**
     * Builds the goal screen. It puts the curve in state, the header text in data and the asset
     * path in extra, which are the slots goalContent reads back by position.
     */
    constructor(
        enabled: Boolean,
        onAction: Function0<Unit>,
        curve: GoalCurve?,
        headerText: String?,
        assetPath: String?,
        ignored: Boolean
    ) {
        variant = 3
        this.enabled = enabled
        this.onAction = onAction
        state = curve
        data = headerText
        extra = assetPath
    }

    /**
     * Runs on each composition of this slot. The scope, composer and change flags are handed on
     * untouched, so each layout reads the flags itself. Every branch returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        return when (variant) {
            0 -> dailyLifeContent(scope, composer, changed)
            1 -> intensityContent(scope, composer, changed)
            2 -> exerciseLevelContent(scope, composer, changed)
            3 -> goalContent(scope, composer, changed)
            4 -> bendLevelContent(scope, composer, changed)
            5 -> activityChoiceContent(scope, composer, changed)
            6 -> optionsScreenContent(scope, composer, changed)
            else -> activityPreferenceContent(scope, composer, changed)
        }
    }

    /**
     * Daily-life question screen. It shows a title, a grey subtitle and a list of DailyLifeType
     * options that is driven to the current selection, ends the column with a spacer and adds the
     * continue button. The options come from data, the selection from state and the selection
     * callback from extra. A null list is passed on as is to both the scroll effect and the item
     * builder.
     */
    private fun dailyLifeContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selected = state as DailyLifeType?
        val options = data as List<*>?
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Compose change flags: recompute only when the scope changed or the group must run
        if ((changed and 6) == 0) {
            // Worked case: incoming flags 0 with an unchanged scope give 2, and with a different
            // scope they give 4. Flags that already carry bit 1 or 2 are taken as the caller's
            // answer, so composer.changed is not called.
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The second argument is false only when bits 0, 1 and 4 read exactly 18: the scope is
        // reported unchanged, bit 4 is set and bit 0 is clear. Incoming 16 with an unchanged scope
        // gives 18, while incoming 0 gives 2 and the body runs. When shouldExecute returns false
        // the whole group is skipped in the else branch.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The top and bottom insets and the scale factor are read once from the scope. All
            // inset-aware paddings and scaled text sizes below use these three values.
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            // The column stacks its children from the top and centres them horizontally.
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            // Opens the column's layout node: a new node is created on first insertion and the
            // existing one is reused on recomposition. The measure policy, composition locals, key
            // hash and modifier are then pushed into it. Everything emitted until
            // composer.end(true) becomes a child of this column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged node gets no extra update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            // The title keeps 33 units from each side and uses topInset as its top padding, so its
            // position follows the scope's top inset.
            val titlePadding = 33f
            val modifierCompanion = ModifierCompanion
            val titleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, titlePadding, topInset, titlePadding, 0.0f, 8),
                1.0f
            )
            val title = StringResources.stringResource(2131951924, 6, composer)
            val titleColor = ColorPalette.text
            // Both size values passed to the style scale with metrics.scale. At scale 1.0 they are
            // 26 and 30; at 0.9 they become 23.4 and 27.
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // This screen's subtitle keeps 25 units per side (the intensity screen uses 40) and
            // has a fixed top gap of 4. Its colour is a fixed constant rather than a palette
            // entry.
            val subtitlePadding = 25f
            val subtitleModifier = androidx.compose.foundation.layout.a_2.m(
                modifierCompanion, subtitlePadding, 4f, subtitlePadding, 0.0f, 8
            )
            val subtitle = StringResources.stringResource(2131951914, 6, composer)
            val subtitleStyle = TextStyle.copyWith(
                AppTextStyles.body, 0L, android.support.v4.media.session.a_2.w(14 * scale, 4294967296L), null, null,
                0L, null, null, 0, 0L, null, null, null, 16777213
            )
            Texts.text(subtitle, subtitleModifier, Colors.fromLong(4286415500L), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                false, 0, 0, subtitleStyle, composer, 384, 0, 65016)
            // The list state is remembered in this composition, so the scroll position survives
            // recomposition. The same state object is shared by the scroll effect and the lazy
            // column.
            val listState = LazyListStates.remember(0, 0, composer, 0, 3)
            // Kotlin's Boolean or does not short-circuit, so all three changed checks run on every
            // pass. Compose stores each compared value in the slot table, so skipping one would
            // shift the slots read after it. A null selection is compared as -1, so picking the
            // first option (ordinal 0) still counts as a change.
            val scrollChanged = composer.changedInstance(options) or
                composer.changedInt(selected?.ordinal ?: -1) or composer.changed(listState)
            var scrollEffect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // A new effect object is made when any input changed, or on first composition when the
            // slot still holds the composer's empty marker. Otherwise the cached instance is
            // reused.
            if (scrollChanged || scrollEffect === empty) {
                val created = ScrollToSelection(options, selected, listState, null, 17)
                composer.updateRememberedValue(created)
                scrollEffect = created
            }
            // The effect is keyed by options and selected, the same values that decide whether its
            // ScrollToSelection body is rebuilt.
            ComposeRuntime.launchedEffect(options, selected, scrollEffect as Function2<*, *, *>, composer)
            // Weight 1 gives the list the height left after the title, subtitle and bottom spacer.
            val listModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            val contentPadding = androidx.compose.foundation.layout.a_2.b(subtitlePadding, 6.5f, 5)
            val spacing = Arrangement.spacedBy(0f, Alignments.top)
            // The item content uses the same non-short-circuit pattern. It is rebuilt when the
            // list instance, the selected ordinal, enabled or the callback differs. These changed
            // calls must keep the same order on every composition.
            val itemsChanged = composer.changedInstance(options) or composer.changedInt(selected?.ordinal ?: -1)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (contentChanged || itemsContent === empty) {
                // The item builder captures options, selection, enabled and onSelect. Caching it
                // means the lazy column gets the same content object on recompositions where none
                // of these four changed.
                val created = OptionItems(options, selected, isEnabled, onSelect, 2)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            LazyLists.lazyColumn(listModifier, listState, contentPadding, true, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 28032, 480)
            // The spacer is 60 plus the bottom inset tall; an inset of 24 gives 84. It ends the
            // column, so the weighted list stops that far above the bottom edge.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 60 + bottomInset))
            // Closes the column node. The button after this line is emitted outside the column,
            // directly in the box content, where bottom-centre alignment applies.
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            val buttonPadding = 20f
            // The button takes the bottom inset as its bottom padding. It receives selected !=
            // null, telling it whether any option is chosen, together with enabled and onAction as
            // stored.
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    buttonPadding, 0.0f, buttonPadding, bottomInset, 2
                ),
                selected != null, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Intensity screen with the same structure as the daily-life screen, typed for Intensity. It
     * has its own title and subtitle resources and a wider subtitle margin of 40, and it writes
     * the list padding of 25 inline.
     */
    private fun intensityContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selected = state as Intensity?
        val options = data as List<*>?
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The same skip test as the daily-life screen: the body runs unless the masked flags equal
        // 18 and shouldExecute declines.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Insets and scale are recomputed from the scope on every run of the body, so nothing
            // here caches them between compositions.
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            // The title margin is 33 per side, the same as the daily-life screen; the later list
            // screens use 40.
            val titlePadding = 33f
            val modifierCompanion = ModifierCompanion
            val titleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, titlePadding, topInset, titlePadding, 0.0f, 8),
                1.0f
            )
            val title = StringResources.stringResource(2131951913, 6, composer)
            val titleColor = ColorPalette.text
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // The subtitle margin of 40 is used only for the subtitle. The list below keeps its
            // own padding of 25, so the list is wider than the subtitle text.
            val subtitlePadding = 40f
            val subtitleModifier = androidx.compose.foundation.layout.a_2.m(
                modifierCompanion, subtitlePadding, 4f, subtitlePadding, 0.0f, 8
            )
            val subtitle = StringResources.stringResource(2131951903, 6, composer)
            val subtitleStyle = TextStyle.copyWith(
                AppTextStyles.body, 0L, android.support.v4.media.session.a_2.w(14 * scale, 4294967296L), null, null,
                0L, null, null, 0, 0L, null, null, null, 16777213
            )
            Texts.text(subtitle, subtitleModifier, Colors.fromLong(4286415500L), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                false, 0, 0, subtitleStyle, composer, 384, 0, 65016)
            // Each screen remembers its own list state, so scroll positions are not shared between
            // variants.
            val listState = LazyListStates.remember(0, 0, composer, 0, 3)
            val scrollChanged = composer.changedInstance(options) or
                composer.changedInt(selected?.ordinal ?: -1) or composer.changed(listState)
            var scrollEffect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (scrollChanged || scrollEffect === empty) {
                val created = ScrollToSelection(options, selected, listState, null, 18)
                composer.updateRememberedValue(created)
                scrollEffect = created
            }
            // Keyed by options and selected, like every other scroll-to-selection screen in this
            // class.
            ComposeRuntime.launchedEffect(options, selected, scrollEffect as Function2<*, *, *>, composer)
            val listModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            // The padding is the literal 25 rather than the subtitle margin, because that margin
            // is 40 on this screen.
            val contentPadding = androidx.compose.foundation.layout.a_2.b(25f, 6.5f, 5)
            val spacing = Arrangement.spacedBy(0f, Alignments.top)
            val itemsChanged = composer.changedInstance(options) or composer.changedInt(selected?.ordinal ?: -1)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (contentChanged || itemsContent === empty) {
                val created = OptionItems(options, selected, isEnabled, onSelect, 3)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            // The list gets the remembered state, the same one the scroll effect holds, so the
            // effect acts on the list the user sees.
            LazyLists.lazyColumn(listModifier, listState, contentPadding, true, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 28032, 480)
            // As on the daily-life screen, the spacer reserves 60 plus the bottom inset at the
            // foot of the column.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 60 + bottomInset))
            // The column closes before the button, keeping the button out of the weighted column
            // layout.
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            val buttonPadding = 20f
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    buttonPadding, 0.0f, buttonPadding, bottomInset, 2
                ),
                selected != null, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Exercise-level screen: a title with no subtitle and no bottom spacer. The list's own bottom
     * content padding reserves the space at its end, and items are spaced 13 apart.
     */
    private fun exerciseLevelContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selected = state as ExerciseLevel?
        val options = data as List<*>?
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped under the same flag rule as the other screens; in that case no node
        // or effect is touched.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            // The title keeps 40 units per side, wider than the 33 used by the first two screens.
            val titlePadding = 40f
            val modifierCompanion = ModifierCompanion
            val titleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, titlePadding, topInset, titlePadding, 0.0f, 8),
                1.0f
            )
            val title = StringResources.stringResource(2131951987, 6, composer)
            val titleColor = ColorPalette.text
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // The remembered list state feeds both the scroll effect and the list below.
            val listState = LazyListStates.remember(0, 0, composer, 0, 3)
            val scrollChanged = composer.changedInstance(options) or
                composer.changedInt(selected?.ordinal ?: -1) or composer.changed(listState)
            var scrollEffect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (scrollChanged || scrollEffect === empty) {
                // The effect object is cached under the same rule as the other screens: it is
                // rebuilt on changed input or on the empty marker.
                val created = ScrollToSelection(options, selected, listState, null, 19)
                composer.updateRememberedValue(created)
                scrollEffect = created
            }
            ComposeRuntime.launchedEffect(options, selected, scrollEffect as Function2<*, *, *>, composer)
            // With no spacer after it, the weighted list reaches the bottom of the column.
            val listModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            val sidePadding = 20f
            // Bottom padding = 80 × scale + 6.5 + bottomInset, computed as a Double and converted
            // to Float; scale 1.0 and inset 24 give 110.5. This replaces the spacer the other list
            // screens add: the list keeps its full height and only its scrolled content ends that
            // far from the bottom.
            val contentPadding = PaddingValues(sidePadding, 25f, sidePadding, (80 * scale + 6.5 + bottomInset).toFloat())
            // The 13-unit gaps between items apply only here and in the two other screens that use
            // the padded-list form.
            val spacing = Arrangement.spacedBy(13f, Alignments.top)
            val itemsChanged = composer.changedInstance(options) or composer.changedInt(selected?.ordinal ?: -1)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (contentChanged || itemsContent === empty) {
                val created = OptionItems(options, selected, isEnabled, onSelect, 4)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            // The list receives the remembered state, so the scroll effect above acts on this
            // list.
            LazyLists.lazyColumn(listModifier, listState, contentPadding, true, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 27648, 480)
            // Closes the column, which holds only the title and the list.
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            // The button reuses the list's side padding of 20, so its edges line up with the list
            // content.
            val buttonPadding = sidePadding
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    buttonPadding, 0.0f, buttonPadding, bottomInset, 2
                ),
                selected != null, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Goal screen: a header, an animated chart, and a title and description chosen by the curve,
     * followed by a continue button that is always passed true. State must hold a non-null
     * GoalCurve and extra a non-null String, otherwise the casts at the top throw.
     */
    private fun goalContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val curve = state as GoalCurve
        val headerText = data as String?
        val assetPath = extra as String
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The same skip rule applies; when skipped, neither the chart labels nor the strings are
        // computed.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            // The two values come from ProgressFormat.valueFor with false and true. Both go to the
            // header and are used to build the chart labels.
            val currentValue = ProgressFormat.valueFor(false).value
            val goalValue = ProgressFormat.valueFor(true).value
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            val headerPadding = 28f
            val modifierCompanion = ModifierCompanion
            // The header gets the curve, the possibly null header text, both values and the scale.
            // Its top padding uses topInset with 28 per side.
            GoalHeader.header(
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.m(modifierCompanion, headerPadding, topInset, headerPadding, 0.0f, 8),
                    1.0f
                ),
                curve, headerText, currentValue, goalValue, scale, composer, 0
            )
            // The chart fills the width and takes its modifier from the value 1.28.
            val chartModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.28f
            )
            // The asset provider is looked up through the composer, so it follows the current
            // composition locals.
            val assetProvider = StringResources.assetProvider(composer)
            // The two paths are plain string concatenations, so assetPath must already end with a
            // separator: "goal/" gives "goal/data.json" and "goal/images".
            val animationFile = assetPath + "data.json"
            val imagesFolder = assetPath + "images"
            val curveOne = GoalCurveOne.GOAL_CURVE_ONE
            // Only two curves are handled. Any other value throws NoWhenBranchMatchedException
            // here, before the chart or its texts are emitted.
            val isCurveOne = curve == curveOne
            val curveTwo = GoalCurveTwo.GOAL_CURVE_TWO
            // Chart point labels: the first curve has two points, the second five interpolated ones
            val labels: Map<String, String>
            // The first curve gets two label entries: the formatted current value and a localized
            // string from resources.
            if (isCurveOne) {
                val currentLabel = ProgressFormat.format(currentValue)
                val todayLabel = Animations.getString(2131951890)
                labels = mapOf("Dec 8" to currentLabel, "Today" to todayLabel)
            } else {
                if (curve != curveTwo) {
                    throw NoWhenBranchMatchedException()
                }
                // The second curve gets five interpolated labels at fractions 1.0, 0.75, 0.5, 0.25
                // and 0.0, each built from the goal and current values. The keys are listed in the
                // same order as the fractions.
                val label1 = ProgressFormat.interpolate(1.0f, goalValue, currentValue)
                val label2 = ProgressFormat.interpolate(0.75f, goalValue, currentValue)
                val label3 = ProgressFormat.interpolate(0.5f, goalValue, currentValue)
                val label4 = ProgressFormat.interpolate(0.25f, goalValue, currentValue)
                val label5 = ProgressFormat.interpolate(0.0f, goalValue, currentValue)
                labels = mapOf(
                    "Dec 8" to label1,
                    "Dec 6" to label2,
                    "Dec 4" to label3,
                    "Dec 2" to label4,
                    "Nov 30" to label5
                )
            }
            // Three weight names map to font resource ids and sit under one family name in the
            // nested map handed to the animation.
            val fontWeights = mapOf("Bold" to 2131296258, "SemiBold" to 2131296266, "Medium" to 2131296263)
            // The label map and font map are passed together with the asset provider and the two
            // paths. This is the only screen here that draws an animation.
            Animations.animation(chartModifier, assetProvider, animationFile, imagesFolder, 0, false, labels,
                mapOf("Poppins" to fontWeights), null, null, null, null, null, composer, 100663302, 0, 15984)
            // The title's top padding scales: 26 × scale, for example 23.4 at scale 0.9. It has no
            // side padding.
            val titleModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 26 * scale, 0.0f, 0.0f, 13)
            val title: String
            if (curve == curveOne) {
                // Each branch opens its own replace group with a distinct key, so switching curve
                // replaces the resource lookup's slots instead of reusing the other branch's.
                // end(false) closes the group.
                composer.startReplaceGroup(-1459451983)
                title = StringResources.stringResource(2131951928, 6, composer)
                composer.end(false)
            } else {
                if (curve != curveTwo) {
                    throw ComposeErrors.noWhenBranch(composer, -1459453544, false)
                }
                composer.startReplaceGroup(-1459448559)
                title = StringResources.stringResource(2131951929, 6, composer)
                composer.end(false)
            }
            val titleColor = ColorPalette.text
            // This title style passes a fixed 21 with no scale factor, unlike the list titles,
            // whose sizes are multiplied by scale.
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.o(21), null, null, 0L, null, null, 0, 0L,
                null, null, null, 16777213
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // The description margin scales: 40 × scale per side, for example 36 at scale 0.9.
            val descriptionPadding = 40 * scale
            val descriptionModifier = androidx.compose.foundation.layout.a_2.m(
                modifierCompanion, descriptionPadding, 3f, descriptionPadding, 0.0f, 8
            )
            val descriptionColor = Colors.fromLong(4286611586L)
            val description: String
            // The description is picked with the same two curves and its own pair of group keys,
            // distinct from the title's, so the two lookups never share slots.
            if (curve == curveOne) {
                composer.startReplaceGroup(-1913952648)
                description = StringResources.stringResource(2131951930, 6, composer)
                composer.end(false)
            } else {
                if (curve != curveTwo) {
                    throw ComposeErrors.noWhenBranch(composer, -1913954205, false)
                }
                composer.startReplaceGroup(-1913949096)
                description = StringResources.stringResource(2131951931, 6, composer)
                composer.end(false)
            }
            // The description's size values, 14 and 17, are fixed and not multiplied by scale.
            val descriptionStyle = TextStyle.copyWith(
                AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(14), null, null, 0L, null, null, 0,
                com.bumptech.glide.c_2.q(17), null, null, null, 16646141
            )
            Texts.text(description, descriptionModifier, descriptionColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false,
                0, 0, descriptionStyle, composer, 384, 0, 65016)
            // Closes the column that holds the header, chart, title and description.
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            val buttonPadding = 20f
            // Unlike the list screens, the button's second argument is the constant true, because
            // no selection is required on this screen.
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    buttonPadding, 0.0f, buttonPadding, bottomInset, 2
                ),
                true, 0, false, enabled, onAction, composer, 48, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Bend-level screen: the daily-life layout without a subtitle. It has a title, a
     * scroll-to-selection list with padding 25, the inset-aware spacer and the continue button.
     */
    private fun bendLevelContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selected = state as BendLevel?
        val options = data as List<*>?
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped under the shared flag rule; nothing is emitted in that case.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            // The title keeps 40 units per side and uses topInset on top, as on the other screens
            // that have no subtitle.
            val titlePadding = 40f
            val modifierCompanion = ModifierCompanion
            val titleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, titlePadding, topInset, titlePadding, 0.0f, 8),
                1.0f
            )
            val title = StringResources.stringResource(2131952094, 6, composer)
            val titleColor = ColorPalette.text
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // The list state is remembered here and shared by the effect and the list.
            val listState = LazyListStates.remember(0, 0, composer, 0, 3)
            val scrollChanged = composer.changedInstance(options) or
                composer.changedInt(selected?.ordinal ?: -1) or composer.changed(listState)
            var scrollEffect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // The effect object is rebuilt on changed options, selection or list state, or on the
            // empty marker.
            if (scrollChanged || scrollEffect === empty) {
                val created = ScrollToSelection(options, selected, listState, null, 20)
                composer.updateRememberedValue(created)
                scrollEffect = created
            }
            ComposeRuntime.launchedEffect(options, selected, scrollEffect as Function2<*, *, *>, composer)
            // Weight 1 gives the list everything between the title and the spacer.
            val listModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            val contentPadding = androidx.compose.foundation.layout.a_2.b(25f, 6.5f, 5)
            val spacing = Arrangement.spacedBy(0f, Alignments.top)
            val itemsChanged = composer.changedInstance(options) or composer.changedInt(selected?.ordinal ?: -1)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            // The items are rebuilt whenever the list instance, the selected ordinal, enabled or
            // onSelect changes.
            if (contentChanged || itemsContent === empty) {
                val created = OptionItems(options, selected, isEnabled, onSelect, 5)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            LazyLists.lazyColumn(listModifier, listState, contentPadding, true, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 28032, 480)
            // The spacer is 60 plus the bottom inset tall, ending the column above the button's
            // area.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 60 + bottomInset))
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            val buttonPadding = 20f
            // The button is passed selected != null for BendLevel, so it is told whether a level
            // is chosen.
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    buttonPadding, 0.0f, buttonPadding, bottomInset, 2
                ),
                selected != null, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Activity-choice screen with the same arrangement as the bend-level screen. It has its own
     * title resource and casts the selection to ActivityChoice.
     */
    private fun activityChoiceContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selected = state as ActivityChoice?
        val options = data as List<*>?
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The shared skip rule guards the body.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            // The title margin is 40 per side.
            val titlePadding = 40f
            val modifierCompanion = ModifierCompanion
            val titleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, titlePadding, topInset, titlePadding, 0.0f, 8),
                1.0f
            )
            val title = StringResources.stringResource(2131952114, 6, composer)
            val titleColor = ColorPalette.text
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // The remembered list state is shared with the scroll effect, as on the other
            // scrolling screens.
            val listState = LazyListStates.remember(0, 0, composer, 0, 3)
            val scrollChanged = composer.changedInstance(options) or
                composer.changedInt(selected?.ordinal ?: -1) or composer.changed(listState)
            var scrollEffect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (scrollChanged || scrollEffect === empty) {
                // The effect object is cached by the same changed-or-empty rule.
                val created = ScrollToSelection(options, selected, listState, null, 21)
                composer.updateRememberedValue(created)
                scrollEffect = created
            }
            ComposeRuntime.launchedEffect(options, selected, scrollEffect as Function2<*, *, *>, composer)
            val listModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            // The list padding is 25 and item spacing is 0, matching the bend-level and intensity
            // screens.
            val contentPadding = androidx.compose.foundation.layout.a_2.b(25f, 6.5f, 5)
            val spacing = Arrangement.spacedBy(0f, Alignments.top)
            val itemsChanged = composer.changedInstance(options) or composer.changedInt(selected?.ordinal ?: -1)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (contentChanged || itemsContent === empty) {
                // The item builder captures options, selection, enabled and onSelect.
                val created = OptionItems(options, selected, isEnabled, onSelect, 6)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            LazyLists.lazyColumn(listModifier, listState, contentPadding, true, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 28032, 480)
            // The inset-aware spacer closes the column's content.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 60 + bottomInset))
            // Closes the column before the bottom-aligned button is emitted.
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            val buttonPadding = 20f
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    buttonPadding, 0.0f, buttonPadding, bottomInset, 2
                ),
                selected != null, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Text-option screen built from an OptionsScreen descriptor in data. The selection is a String
     * rather than an enum, the list has no scroll-to-selection effect, and a 40-high gradient
     * overlay covers the list's bottom edge. The descriptor cast needs a non-null value.
     */
    private fun optionsScreenContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selectedText = state as String?
        val screen = data as OptionsScreen
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            // The outer column is aligned top-centre within the box and places its children from
            // the start edge, unlike the centred columns on the other screens.
            val columnAlignment = Alignments.topCenter
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val alignedColumn = boxScope.a(fillMaxSize, columnAlignment)
            val columnPolicy = Columns.measurePolicy(Arrangement.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, alignedColumn)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The node setters are kept in locals because the nested box node below pushes into
            // the same four slots.
            val setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy
            ComposeRuntime.update(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNodeCompanion.setCompositionLocals
            ComposeRuntime.update(composer, localMap, setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeCompanion.setModifier
            ComposeRuntime.update(composer, columnModifier, setModifier)
            val modifierCompanion = ModifierCompanion
            val titlePadding = 32f
            val titleModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                titlePadding, topInset, titlePadding, 0.0f, 8
            )
            // The title resource id comes from the descriptor, not a constant, so one layout
            // serves every descriptor.
            val title = StringResources.stringResource(screen.titleRes, 0, composer)
            val titleColor = ColorPalette.text
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // Box holding the list with a fade overlay at its bottom edge
            val listBoxModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            // The inner box node follows the same create-or-reuse protocol with a box policy. It
            // holds both the list and the overlay, so the overlay is placed relative to the list
            // area, not the whole screen.
            val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentLocalMap()
            val boxModifier = ComposedModifier.materialize(composer, listBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, boxPolicy, setMeasurePolicy)
            ComposeRuntime.update(composer, boxLocalMap, setCompositionLocals)
            // As on the column, the box's key hash is rewritten only when the node is new or the
            // stored hash differs.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, boxModifier, setModifier)
            // The list fills the box width; its height comes from the weighted box around it.
            val listModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
            val sidePadding = 20f
            // Same bottom padding formula as the exercise screen: scale 1.0 with inset 24 gives
            // 110.5.
            val contentPadding = PaddingValues(sidePadding, 25f, sidePadding, (80 * scale + 6.5 + bottomInset).toFloat())
            val spacing = Arrangement.spacedBy(13f, Alignments.top)
            // The String selection is compared through changed, so an equal text on the next
            // composition does not rebuild the items. The descriptor is compared by instance.
            val itemsChanged = composer.changedInstance(screen) or composer.changed(selectedText)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (contentChanged || itemsContent === ComposerDefaults.empty) {
                val created = OptionItems(screen, selectedText, isEnabled, onSelect, 7)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            // No list state is passed and no scroll effect exists, so this list is not scrolled to
            // the selection.
            LazyLists.lazyColumn(listModifier, null, contentPadding, false, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 24582, 490)
            val fadeArea = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 40f
            )
            // The gradient stops are the transparent-white and opaque-white colours, in that list
            // order.
            val transparentWhite = Colors.fromInt(16777215)
            val fadeStart = Color(transparentWhite)
            val white = Colors.fromLong(4294967295L)
            val fadeEnd = Color(white)
            val fadeModifier = androidx.compose.foundation.a_2.a(
                fadeArea, Brushes.gradient(listOf(fadeStart, fadeEnd)), null, 6
            )
            val bottomAlignment = Alignments.bottomCenter
            // The overlay box is emitted after the list inside the same box and aligned to its
            // bottom centre, so it is drawn over the list's last 40 units.
            Boxes.box(boxScope.a(fadeModifier, bottomAlignment), composer, 0)
            // The first end closes the inner box, the spacer then lands in the column, and the
            // second end closes the column. Swapping them would put the spacer inside the overlay
            // box.
            composer.end(true)
            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 60 + bottomInset))
            composer.end(true)
            // The button uses the same bottom alignment and side padding of 20 as the list. Its
            // second argument is whether the selected text is non-empty.
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    boxScope.a(modifierCompanion, bottomAlignment), sidePadding, 0.0f, sidePadding, bottomInset, 2
                ),
                selectedText!!.length > 0, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fallback for every variant outside 0 to 6. It shows an ActivityPreference list with 13-unit
     * spacing and the padded-bottom form of the exercise screen, but with no remembered list state
     * and no scroll effect.
     */
    private fun activityPreferenceContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val selected = state as ActivityPreference?
        val options = data as List<*>?
        val onSelect = extra as Function1<*, *>?
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The same flag rule decides whether the body runs or the group is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val metrics = UiHelpers.screenMetrics(scope)
            val topInset = metrics.top
            val bottomInset = metrics.bottom
            val scale = metrics.scale
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = Columns.measurePolicy(Arrangement.top, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val columnModifier = ComposedModifier.materialize(composer, fillMaxSize)
            val nodeFactory = ComposeUiNodeCompanion.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.update(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
            ComposeRuntime.update(composer, localMap, ComposeUiNodeCompanion.setCompositionLocals)
            val setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.update(composer, columnModifier, ComposeUiNodeCompanion.setModifier)
            // The title margin is 40 per side.
            val titlePadding = 40f
            val modifierCompanion = ModifierCompanion
            val titleModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.m(modifierCompanion, titlePadding, topInset, titlePadding, 0.0f, 8),
                1.0f
            )
            val title = StringResources.stringResource(2131952101, 6, composer)
            val titleColor = ColorPalette.text
            val titleStyle = TextStyle.copyWith(
                AppTextStyles.title, 0L, android.support.v4.media.session.a_2.w(26 * scale, 4294967296L), null, null,
                0L, null, null, 0, android.support.v4.media.session.a_2.w(30 * scale, 4294967296L), null, null, null,
                16646141
            )
            Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65016)
            // Weight 1 lets the list fill the column below the title, since no spacer follows.
            val listModifier = ColumnScopeInstance.weight(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f
            )
            val sidePadding = 20f
            // Bottom padding is 80 × scale + 6.5 + bottomInset; scale 1.2 with inset 0 gives
            // 102.5.
            val contentPadding = PaddingValues(sidePadding, 25f, sidePadding, (80 * scale + 6.5 + bottomInset).toFloat())
            val spacing = Arrangement.spacedBy(13f, Alignments.top)
            // A null selection compares as -1, so choosing the first preference rebuilds the
            // items.
            val itemsChanged = composer.changedInstance(options) or composer.changedInt(selected?.ordinal ?: -1)
            val isEnabled = enabled
            val contentChanged = itemsChanged or composer.changedBoolean(isEnabled) or composer.changed(onSelect)
            var itemsContent = composer.rememberedValue()
            if (contentChanged || itemsContent === ComposerDefaults.empty) {
                val created = OptionItems(options, selected, isEnabled, onSelect, 8)
                composer.updateRememberedValue(created)
                itemsContent = created
            }
            // The list state argument is null, so this list keeps no state remembered here and
            // nothing scrolls it to the selection.
            LazyLists.lazyColumn(listModifier, null, contentPadding, true, spacing, null, null, false, null,
                itemsContent as Function1<*, *>, composer, 27648, 482)
            // Closes the column, leaving the button to be aligned by the surrounding box.
            composer.end(true)
            val buttonAlignment = Alignments.bottomCenter
            // The button shares the list's side padding of 20 and is told whether a preference is
            // selected.
            ContinueButtons.continueButton(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, buttonAlignment),
                    sidePadding, 0.0f, sidePadding, bottomInset, 2
                ),
                selected != null, 0, false, isEnabled, onAction, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
