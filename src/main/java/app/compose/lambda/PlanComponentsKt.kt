// The Java callers (ModeSwitchLambda, StringKeyLambda, app.anim.ComposeLambdaA, app.plan.recommend.ContentLambda)
// reach these functions as PlanComponentsKt.*: the file class keeps that name.
@file:JvmName("PlanComponentsKt")

package app.compose.lambda

import runtime.currentCompositionLocalMap
import coil.request.compositeKeyHash
import coil.request.end
import coil.request.shouldExecute
import account.login.ComposeLambda
import actions.ItemClickAction
import app.actions.StateSetter
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import animation.Animatables
import animation.FloatAnimatable
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.LambdaDispatcher
import app.dispatch2.TextStyles
import app.guide3.CallbackWrapper
import app.ui.graphics.NavigationButtons
import app.ui.graphics.TextViews
import app.ui.selection.CurrentRoute
import app.help.LazyInitializer
import cards.OptionCards
import clicks.ClickModifiers
import clip.ClipModifiers
import app.compose.LambdaDispatcher2
import content.TagSelectorContent
import app.exercise.ToggleAnimationCoroutine
import effects.ClickEffects
import focus.FocusAreaType
import graphics.ColorTint
import graphics.GraphicsHelpers
import graphics.Palette
import images.Images
import input.InteractionSources
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import app.guide.PlanLayoutLambda
import navigation.NavigationHelpers
import node.UiNodeSetters
import overlay.LoadingDialog
import app.feature.workout.WorkoutSettingsViewModel as PlanViewModel
import app.profile.TrainingLevelSelection as PlanOptionType
import ui.CompositionLocals
import resources.AppStrings
import runtime.ComposerCompanion
import androidx.compose.runtime.Composer
import runtime.RuntimeHelpers
import androidx.compose.runtime.MutableState
import app.compose.lambda.StringKeyLambda
import shape.RoundedShapes
import sheets.PlanSheetData
import app.anim.ComposeLambdaA
import app.ui2.StringResources
import stubs.LambdaStub
import theme.AppColors
import theme.AppTypography
import app.user.TrainingEachTimeType
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.runtime.State
import ui.ModifierRoot
import androidx.compose.ui.Modifier
import androidx.navigation.Navigator
import androidx.compose.ui.unit.Density

@JvmField
val composableSingleton = ComposableBlock(102638535, LambdaDispatcher(14, 0.toByte()), false)

/**
 * Draws one selectable row: a spacer, an icon from titleResId and the text of descriptionResId.
 * Tapping anywhere on the row runs onClick. showSelectTime picks between two styles. The selected
 * style uses a filled background and white content. The other style uses a different outline-style
 * modifier with 1f and another color, and black content. Restarts re-enter the function with the
 * same arguments through the scope registered at the end.
 */
fun DialogContainer(
    showSelectTime: Boolean,
    titleResId: Int,
    descriptionResId: Int,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val verticalAlignment = Alignments.CenterVertically
    composer.startRestartGroup(-1009661394)
    // Each parameter owns a 3-bit slot, starting at bit 1: showSelectTime owns bits 1–3,
    // titleResId bits 4–6, descriptionResId bits 7–9 and onClick bits 10–12. In each slot, 4, 32,
    // 256 or 2048 means "changed" and 2, 16, 128 or 1024 means "same". onClick is checked with
    // changedInstance, which compares by reference, so a new lambda each time always counts as
    // changed.
    val dirty = changed or (if (composer.changed(showSelectTime)) 4 else 2) or (if (composer.changed(titleResId)) 32 else 16) or (if (composer.changed(descriptionResId)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    // 1170 is the sum of the four "same" bits and 1171 adds bit 0. For example, if only
    // showSelectTime changed, dirty is 4|16|128|1024 = 1172, and 1172 and 1171 gives 1168, which
    // is not 1170, so the body runs. When every slot reads "same" and bit 0 is clear, the second
    // argument is false and the else branch skips to the group end.
    if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
        val base = ModifierRoot.instance
        val empty = ComposerCompanion.empty
        // The two branches open replaceable groups with different keys. Toggling showSelectTime
        // therefore swaps the row's whole group instead of updating it in place.
        if (showSelectTime) {
            composer.startReplaceableGroup(-1166412768)
            val heightModifier = d_2.d(d_2.c(base, 1.0f), 64f)
            val padding = 20f
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(padding, 0.0f, 2, heightModifier)
            // The interaction source for the click modifier comes from the next remembered slot. A
            // new one is made through InteractionSources.remember only when that slot is still
            // empty.
            val remembered = composer.rememberedValue()
            // The clickable modifier is applied to the padded row before clipping to an 8f rounded
            // shape and painting the background. Because of this order, taps land on the full
            // padded area while the fill follows the rounded clip.
            val rowModifier = androidx.compose.foundation.a_2.b(ClipModifiers.clip(androidx.compose.foundation.a_2.c(paddedModifier, (if (remembered === empty) InteractionSources.remember(composer) else remembered) as MutableInteractionSource, null, false, null, onClick, 28), RoundedShapes.rounded(8f)), GraphicsHelpers.color(4293918778L), GraphicsHelpers.rectangleShape)
            // The 48 passes the row's own argument state down for the start arrangement and the
            // vertical centering chosen above.
            val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val keyHash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val nodeFactory = UiNodeSetters.nodeFactory
            // startNode, then createNode on first insertion or useNode on recomposition. The
            // setters that follow must run in this order between startNode and the matching
            // end(true) below.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNode(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            RuntimeHelpers.setNode(composer, locals, UiNodeSetters.setLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash is handed to its setter only on first insertion or when the stored
            // value differs, so an unchanged hash costs no node write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.setNode(composer, materialized, UiNodeSetters.setModifier)
            LayoutHelpers.spacer(composer, d_2.o(base, 25f))
            // dirty shr 3 moves titleResId's slot (bits 4–6) down to bits 1–3, and the and 14
            // keeps just that slot. The painter call then sees whether the resource id changed.
            val painter = Images.painterFor(titleResId, dirty shr 3 and 14, composer)
            val iconModifier = d_2.l(base, 26f)
            val contentColor = Palette.white
            Images.image(painter, null, iconModifier, null, null, 0.0f, ColorTint(5, contentColor), composer, 1573296, 56)
            // The text is padded 20f on the start side only. Its style is the body style copied
            // with a 16 size; the long mask tells copy which of its arguments to keep at their
            // defaults.
            TextViews.text(AppStrings.get(descriptionResId), androidx.compose.foundation.layout.a_2.m(base, padding, 0.0f, 0.0f, 0.0f, 14), contentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.copy(AppTypography.body, 0L, android.support.v4.media.session.a_2.o(16), null, null, 0L, null, null, 0, 0L, null, null, null, 16777213), composer, 432, 0, 65528)
            // end(true) closes the row node opened by startNode, and end(false) closes the
            // replaceable group opened at the top of this branch. Swapping or dropping either one
            // would leave the composer's group stack unbalanced.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-1165273363)
            val heightModifier = d_2.d(d_2.c(base, 1.0f), 64f)
            val padding = 20f
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(padding, 0.0f, 2, heightModifier)
            val remembered = composer.rememberedValue()
            // The unselected row skips the clip used in the selected branch and goes through a
            // separate modifier call with width 1f, another color and the same 8f rounded shape.
            val rowModifier = com.bumptech.glide.c_2.d(androidx.compose.foundation.a_2.c(paddedModifier, (if (remembered === empty) InteractionSources.remember(composer) else remembered) as MutableInteractionSource, null, false, null, onClick, 28), 1f, GraphicsHelpers.color(4293125091L), RoundedShapes.rounded(8f))
            val measurePolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val keyHash = composer.compositeKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val nodeFactory = UiNodeSetters.nodeFactory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.setNode(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            RuntimeHelpers.setNode(composer, locals, UiNodeSetters.setLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.setNode(composer, materialized, UiNodeSetters.setModifier)
            LayoutHelpers.spacer(composer, d_2.o(base, 25f))
            val painter = Images.painterFor(titleResId, dirty shr 3 and 14, composer)
            val iconModifier = d_2.l(base, 26f)
            val contentColor = Palette.black
            Images.image(painter, null, iconModifier, null, null, 0.0f, ColorTint(5, contentColor), composer, 1573296, 56)
            TextViews.text(AppStrings.get(descriptionResId), androidx.compose.foundation.layout.a_2.m(base, padding, 0.0f, 0.0f, 0.0f, 14), contentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.copy(AppTypography.body, 0L, android.support.v4.media.session.a_2.o(16), null, null, 0L, null, null, 0, 0L, null, null, null, 16777213), composer, 432, 0, 65528)
            composer.end(true)
            composer.end(false)
        }
    } else {
        // Nothing changed and bit 0 of changed is clear, so the composer reuses the row already
        // stored for this group.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing was read that could invalidate this scope.
    // Otherwise the lambda re-invokes the function with bit 0 of changed set, which marks the call
    // as a restart.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        DialogContainer(showSelectTime, titleResId, descriptionResId, onClick, nextComposer, changed or 1)
    }
}

/**
 * Wraps a box around a remembered PlanSheetLambda built from the sheet data, view model, flag and
 * callback. All content comes from that lambda; this function only settles the modifier and the
 * skip decision.
 */
fun PlanSheetContent(
    modifier: Modifier,
    focusArea: PlanSheetData,
    showLatestSheet: Boolean,
    selectedTrainingTime: PlanViewModel,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val modifier2: Modifier
    composer.startRestartGroup(-906453789)
    // The or 6 fixes the modifier slot (bits 1–3) to a constant value. focusArea's slot (bits 4–6)
    // is never checked here and only carries what the caller put in changed.
    var dirty = changed or 6 or (if (composer.changed(showLatestSheet)) 256 else 128) or (if (composer.changedInstance(selectedTrainingTime)) 2048 else 1024)
    // 0x6000 covers bits 13–14 of onClick's slot. onClick is compared only when the caller left
    // that slot at zero; otherwise the caller's verdict is trusted as passed.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
    }
    if (composer.shouldExecute(dirty and 1, dirty and 9363 != 9362)) {
        composer.startDefaults()
        // Unless bit 0 of changed is set and the defaults are still valid, the passed modifier is
        // replaced by ModifierRoot.instance. A caller's modifier therefore takes effect only on
        // restarts that carry bit 0.
        if (((changed and 1) == 0) || composer.defaultsInvalid) {
            modifier2 = ModifierRoot.instance
        } else {
            composer.skipToGroupEnd()
            modifier2 = modifier
        }
        composer.endDefaults()
        // The content lambda is remembered under the fixed key 1128284601. The 3078 and 6 are the
        // changed and default masks for box's own arguments.
        LayoutHelpers.box(modifier2, null, ComposableBlocks.remember(1128284601, PlanSheetLambda(focusArea, selectedTrainingTime, showLatestSheet, onClick, 1), composer), composer, 3078, 6)
    } else {
        composer.skipToGroupEnd()
        // On a skip, the modifier passed in is kept so that the restart lambda below captures the
        // same value.
        modifier2 = modifier
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        PlanSheetContent(modifier2, focusArea, showLatestSheet, selectedTrainingTime, onClick, nextComposer, changed or 1)
    }
}

/**
 * Fills the parent with the background color, applies window padding, and hosts
 * TagSelectorContent. TagSelectorContent receives the selected tags, the dismiss and toggle
 * callbacks, the current density, and a float state with its setter.
 */
fun TagSelector(
    modifier: Modifier,
    selectedTags: Set<FocusAreaType>,
    onTagToggle: (FocusAreaType) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(305753838)
    // Slots here are offset from the parameter order. selectedTags is marked at 32/16, onTagToggle
    // at 2048/1024 and onDismiss at 16384/8192. The modifier slot and the 128/256 slot come only
    // from changed.
    val dirty = changed or (if (composer.changedInstance(selectedTags)) 32 else 16) or (if (composer.changedInstance(onTagToggle)) 2048 else 1024) or (if (composer.changedInstance(onDismiss)) 16384 else 8192)
    // Worked case from TagsSection, which passes 390. With all three inputs unchanged, dirty =
    // 390|16|1024|8192 = 9622. 9622 and 9363 is 9362, so the body is skipped.
    if (composer.shouldExecute(dirty and 1, dirty and 9363 != 9362)) {
        // The density is read from the composition local. The content lambda gets the value
        // current at this composition.
        val density = composer.consume(CompositionLocals.density) as Density
        val stateValue = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        // The remembered slots are read positionally: first the float state starting at 0f, then
        // its setter. Reordering or inserting a remember call between them would hand each read
        // the other's object.
        val animationValue = (if (stateValue === empty) {
            val value = RuntimeHelpers.stateOf(0.0f)
            composer.updateRememberedValue(value)
            value
        } else stateValue) as MutableState<Any?>
        val setterValue = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val animationCallback = (if (setterValue === empty) {
            // The setter wraps the float state created just above and is built only once, so it
            // keeps pointing at that same state object across recompositions.
            val value = StateSetter(animationValue, 11)
            composer.updateRememberedValue(value)
            value
        } else setterValue) as Function1<Any?, Unit>
        LayoutHelpers.box(LayoutHelpers.windowPadding(androidx.compose.foundation.a_2.b(modifier.then(d_2.c), AppColors.background, GraphicsHelpers.rectangleShape)), null, ComposableBlocks.remember(374404440, TagSelectorContent(selectedTags, onDismiss, density, animationValue, animationCallback, onTagToggle), composer), composer, 3072, 6)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        TagSelector(modifier, selectedTags, onTagToggle, onDismiss, nextComposer, changed or 1)
    }
}

/**
 * A full-width button 60f tall that shows one string resource in white, centered. The parameters
 * come in an order of their own: changed and composer first, then modifier, onClick and isEnabled.
 */
fun ActionButton(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean
) {
    composer.startRestartGroup(1687358053)
    // The third slot is filled by comparing the constant true. After the first composition it
    // always reads "same", so only modifier, isEnabled and onClick can make the button redraw.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(isEnabled)) 32 else 16) or (if (composer.changed(true)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
        // The modifier chain runs from inside out. clickable wraps the caller's modifier with
        // isEnabled, then width fraction 1.0f and height 60f are added, then a pressed effect with
        // 0.05f, then a 16f rounded background. The background is black when enabled and another
        // fixed color when disabled.
        val buttonModifier = androidx.compose.foundation.a_2.b(ClickEffects.pressed(d_2.d(d_2.c(ClickModifiers.clickable(2, modifier, onClick, isEnabled), 1.0f), 60f), 0.05f, 8, 10, 2, 33), if (isEnabled) Palette.black else GraphicsHelpers.color(4293651435L), RoundedShapes.rounded(16f))
        // The box policy aligns to TopStart. The label is placed in the center through its own
        // modifier instead, so the policy's alignment does not affect it.
        val measurePolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
        val keyHash = composer.compositeKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, buttonModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
        RuntimeHelpers.setNode(composer, locals, UiNodeSetters.setLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, materialized, UiNodeSetters.setModifier)
        val base = ModifierRoot.instance
        val center = Alignments.Center
        val textModifier = b_2.a.a(base, center)
        TextViews.text(StringResources.stringResource(2131952219, 6, composer), textModifier, Palette.white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.copy(AppTypography.body, 0L, android.support.v4.media.session.a_2.o(16), null, null, 0L, null, null, 0, 0L, null, null, null, 16777213), composer, 384, 0, 65528)
        // Closes the box node; the restart group is closed below on both paths.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ActionButton(changed or 1, nextComposer, modifier, onClick, isEnabled)
    }
}

/**
 * Lists the feedback options as a bottom-aligned column of DialogContainer rows under a heading.
 * The column sits in a full-size background box. Choosing a row runs a StringKeyLambda built from
 * the view model, the option, a remembered coroutine scope and onOptionSelected.
 */
fun OptionsSection(
    selectedTrainingTime: PlanViewModel,
    onOptionSelected: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-787230532)
    val dirty = changed or (if (composer.changedInstance(selectedTrainingTime)) 4 else 2) or (if (composer.changedInstance(onOptionSelected)) 32 else 16)
    // Two slots: 18 is "same" for both (2 + 16), and 19 adds bit 0.
    if (composer.shouldExecute(dirty and 1, dirty and 19 != 18)) {
        composer.startDefaults()
        // This function has no defaulted parameters, so the defaults block only skips its stored
        // defaults on restarts.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // The outer box fills the available space, paints the background, then applies window
        // padding. Both inner columns are placed inside it.
        val boxModifier = LayoutHelpers.windowPadding(androidx.compose.foundation.a_2.b(d_2.c, AppColors.background, GraphicsHelpers.rectangleShape))
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
        val boxKeyHash = composer.compositeKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        RuntimeHelpers.setNode(composer, boxPolicy, setMeasurePolicy)
        val setLocals = UiNodeSetters.setLocals
        RuntimeHelpers.setNode(composer, boxLocals, setLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        RuntimeHelpers.setNode(composer, boxMaterialized, setModifier)
        val base = ModifierRoot.instance
        // The header column spans the full width and stacks a spacer of 0.15 height fraction above
        // the heading.
        val headerModifier = d_2.c(base, 1.0f)
        val top = Arrangements.top
        val start = Alignments.Start
        val headerPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
        val headerKeyHash = composer.compositeKeyHash.hashCode()
        val headerLocals = composer.currentCompositionLocalMap()
        val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, headerPolicy, setMeasurePolicy)
        RuntimeHelpers.setNode(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            com.appsflyer.internal.i_2.o(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, headerMaterialized, setModifier)
        LayoutHelpers.spacer(composer, d_2.b(base, 0.15f))
        val horizontalPadding = 32f
        // The heading is padded 32f on both sides. It uses the heading style copied with a 26 size
        // and text-align value 3.
        TextViews.text(AppStrings.get(2131951975), androidx.compose.foundation.layout.a_2.m(d_2.c(base, 1.0f), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), Palette.black, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.copy(AppTypography.heading, 0L, android.support.v4.media.session.a_2.o(26), null, null, 0L, null, null, 3, 0L, null, null, null, 16744445), composer, 432, 0, 65528)
        // Closes the header column only; the outer box stays open for the list column.
        composer.end(true)
        val listHeight = d_2.b(base, 0.549f)
        val bottomCenter = Alignments.BottomCenter
        // The list column takes 0.549 of the height and is aligned to the bottom center of the
        // outer box. Its bottom arrangement stacks the rows from the bottom edge up.
        val listModifier = b_2.a.a(listHeight, bottomCenter)
        val listPolicy = ColumnPolicies.measurePolicy(Arrangements.bottom, start, composer, 6)
        val listKeyHash = composer.compositeKeyHash.hashCode()
        val listLocals = composer.currentCompositionLocalMap()
        val listMaterialized = ComposedModifiers.materialize(composer, listModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, listPolicy, setMeasurePolicy)
        RuntimeHelpers.setNode(composer, listLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != listKeyHash) {
            com.appsflyer.internal.i_2.o(listKeyHash, composer, listKeyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, listMaterialized, setModifier)
        val scopeValue = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        // A coroutine scope tied to this composition is created on first use and kept in the slot.
        // Every option's callback shares the same scope.
        val scope = (if (scopeValue === empty) {
            val created = RuntimeHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(created)
            created
        } else scopeValue) as CoroutineScope
        // Both flows are collected as state. A new option list or a new selection recomposes this
        // function, and isSelected is recomputed for every row.
        val options = RuntimeHelpers.collectAsState(selectedTrainingTime.feedbackOptions, composer)
        val selectedOption = RuntimeHelpers.collectAsState(selectedTrainingTime.selectedFeedback, composer)
        composer.startReplaceableGroup(466742801)
        @Suppress("UNCHECKED_CAST")
        (options.value as Iterable<PlanOptionType>).forEachIndexed { index, option ->
            val isSelected = selectedOption.value == option
            // Only ordinals 0–2 have an icon and a label. A fourth ordinal reaching this list
            // throws NoWhenBranchMatchedException during composition.
            val iconRes = when (option.ordinal) {
                0 -> 2131231145
                1 -> 2131231146
                2 -> 2131231147
                else -> throw NoWhenBranchMatchedException()
            }
            val textRes = when (option.ordinal) {
                0 -> 2131951972
                1 -> 2131951973
                2 -> 2131951974
                else -> throw NoWhenBranchMatchedException()
            }
            val viewModelChanged = composer.changedInstance(selectedTrainingTime)
            // The remembered callback is rebuilt when the ordinal, the view model instance or the
            // scope changes. It is also rebuilt when onOptionSelected's slot reads "changed":
            // (dirty and 0x70) == 32 checks bits 4–6 for the changed value 32.
            val invalid = composer.changed(option.ordinal) or viewModelChanged or composer.changedInstance(scope) or ((dirty and 0x70) == 32)
            // The loop reads one remembered slot per option. Callbacks therefore line up with
            // options by position, and ordinal changes are caught by the check above.
            var onSelect = composer.rememberedValue()
            if (invalid || onSelect === empty) {
                val action = StringKeyLambda(selectedTrainingTime, option, scope, onOptionSelected, 1)
                composer.updateRememberedValue(action)
                onSelect = action
            }
            @Suppress("UNCHECKED_CAST")
            DialogContainer(isSelected, iconRes, textRes, onSelect as () -> Unit, composer, 0)
            // The last option gets bottom padding instead of a gap
            if (index < (options.value as List<*>).size - 1) {
                // With three options, indexes 0 and 1 get a 13f gap below and index 2 gets the
                // bottom padding. An empty list draws no rows and no spacers.
                composer.startReplaceableGroup(-1822861850)
                LayoutHelpers.spacer(composer, d_2.d(base, 13f))
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-1822775236)
                LayoutHelpers.spacer(composer, LayoutHelpers.bottomPadding(base))
                composer.end(false)
            }
        }
        // Closes the loop's replaceable group, then the list column and then the outer box that
        // this function opened.
        com.appsflyer.internal.i_2.r(composer, false, true, true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        OptionsSection(selectedTrainingTime, onOptionSelected, nextComposer, changed or 1)
    }
}

/**
 * Sets up animation state and hands it to PlanLayoutLambda inside a full-size background box with
 * window padding. The state is an Animatable starting at 0f plus four boolean states. One of those
 * booleans is also driven by a coroutine launched on first composition.
 */
fun ContentPanel(
    modifier: Modifier,
    selectedTrainingTime: PlanViewModel,
    onOptionSelected: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val modifier2: Modifier
    composer.startRestartGroup(-561072223)
    // The or 6 fixes the modifier slot. Only the view model (32/16) and the callback (256/128) are
    // compared, and 146 is "same" for the first three slots.
    val dirty = changed or 6 or (if (composer.changedInstance(selectedTrainingTime)) 32 else 16) or (if (composer.changedInstance(onOptionSelected)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
        composer.startDefaults()
        // As in PlanSheetContent, the passed modifier survives only on restarts with bit 0 set and
        // valid defaults; every other call uses ModifierRoot.instance.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            modifier2 = modifier
        } else {
            modifier2 = ModifierRoot.instance
        }
        composer.endDefaults()
        val animatableValue = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        // Five remembered slots are read in this fixed order: the Animatable, then firstFlag,
        // secondFlag, thirdFlag and fourthFlag. All four flags start false. PlanLayoutLambda
        // receives them in the same order, so their roles depend on this ordering.
        val animatable = (if (animatableValue === empty) {
            val value = Animatables.create(0.0f)
            composer.updateRememberedValue(value)
            value
        } else animatableValue) as FloatAnimatable
        val firstValue = composer.rememberedValue()
        val firstFlag = (if (firstValue === empty) {
            val value = RuntimeHelpers.stateOf(false)
            composer.updateRememberedValue(value)
            value
        } else firstValue) as MutableState<Any?>
        val secondValue = composer.rememberedValue()
        val secondFlag = (if (secondValue === empty) {
            val value = RuntimeHelpers.stateOf(false)
            composer.updateRememberedValue(value)
            value
        } else secondValue) as MutableState<Any?>
        val thirdValue = composer.rememberedValue()
        val thirdFlag = (if (thirdValue === empty) {
            val value = RuntimeHelpers.stateOf(false)
            composer.updateRememberedValue(value)
            value
        } else thirdValue) as MutableState<Any?>
        val fourthValue = composer.rememberedValue()
        val fourthFlag = (if (fourthValue === empty) {
            val value = RuntimeHelpers.stateOf(false)
            composer.updateRememberedValue(value)
            value
        } else fourthValue) as MutableState<Any?>
        // The effect is keyed on Unit, and that key never changes. The coroutine is therefore
        // started once when this call enters the composition and is not restarted by
        // recomposition.
        val key = Unit
        val animatableChanged = composer.changedInstance(animatable)
        var effect = composer.rememberedValue()
        // ToggleAnimationCoroutine captures the Animatable and firstFlag. It is rebuilt only if
        // the Animatable instance changes, and that instance is itself remembered once.
        if (animatableChanged || effect === empty) {
            effect = ToggleAnimationCoroutine(animatable, firstFlag, null, 3)
            composer.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        RuntimeHelpers.launchedEffect(composer, key, effect as Function2<Any?, Any?, Unit>)
        LayoutHelpers.box(LayoutHelpers.windowPadding(androidx.compose.foundation.a_2.b(modifier2.then(d_2.c), AppColors.background, GraphicsHelpers.rectangleShape)), null, ComposableBlocks.remember(303445003, PlanLayoutLambda(animatable, selectedTrainingTime, onOptionSelected, firstFlag, secondFlag, thirdFlag, fourthFlag), composer), composer, 3072, 6)
    } else {
        composer.skipToGroupEnd()
        modifier2 = modifier
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ContentPanel(modifier2, selectedTrainingTime, onOptionSelected, nextComposer, changed or 1)
    }
}

/**
 * Turns the view model's selected focus areas into the arguments TagSelector expects. It builds a
 * toggle callback bound to the view model and a dismiss callback that wraps onTagSelected.
 */
fun TagsSection(
    focusArea: PlanViewModel,
    onTagSelected: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1953817766)
    val dirty = (if (composer.changedInstance(focusArea)) 4 else 2) or changed or (if (composer.changedInstance(onTagSelected)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, dirty and 19 != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        @Suppress("UNCHECKED_CAST")
        val selectedTags = RuntimeHelpers.collectAsState(focusArea.selectedFocusAreas, composer).value as Set<FocusAreaType>
        val viewModelChanged = composer.changedInstance(focusArea)
        var onToggle = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        // The toggle callback is tied to the view model instance, so a new view model gets a fresh
        // LambdaStub and the old one is not kept.
        if (viewModelChanged || onToggle === empty) {
            onToggle = LambdaStub(focusArea, 11)
            composer.updateRememberedValue(onToggle)
        }
        @Suppress("UNCHECKED_CAST")
        val onTagToggle = onToggle as Function1<Any?, Unit>
        // Bits 4–6 hold onTagSelected's slot, and the value 32 means the caller reported it as
        // changed, so the wrapper is rebuilt.
        val callbackChanged = (dirty and 0x70) == 32
        var onDismiss = composer.rememberedValue()
        if (callbackChanged || onDismiss === empty) {
            onDismiss = CallbackWrapper(28, onTagSelected)
            composer.updateRememberedValue(onDismiss)
        }
        @Suppress("UNCHECKED_CAST")
        val dismissCallback = onDismiss as Function0<Unit>
        // 390 presets the two TagSelector slots that are not compared there: 6 in bits 1–2 and 384
        // in bits 7–8. That lets TagSelector skip when its three compared inputs are unchanged.
        TagSelector(ModifierRoot.instance, selectedTags, onTagToggle, dismissCallback, composer, 390)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        TagsSection(focusArea, onTagSelected, nextComposer, changed or 1)
    }
}

/**
 * Hosts the plan flow's navigation graph and overlays a step bar on top of it. A loading dialog is
 * shown while the current route is "CreatingPlan". The current route is derived from the back
 * stack once and shared by the bar, the next-step callback and the dialog.
 */
fun PlanCreationScreen(
    modifier: Modifier,
    focusArea: PlanViewModel,
    onNextClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val modifier2: Modifier
    composer.startRestartGroup(-2115065447)
    val dirty = changed or 6 or (if (composer.changedInstance(focusArea)) 32 else 16) or (if (composer.changedInstance(onNextClicked)) 256 else 128) or (if (composer.changedInstance(onSaveClicked)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, dirty and 1171 != 1170)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            modifier2 = modifier
        } else {
            modifier2 = ModifierRoot.instance
        }
        composer.endDefaults()
        // Creates and remembers a controller with no extra navigators. The same controller feeds
        // the nav host, the back stack state and the next-step callback.
        val navController = NavigationHelpers.rememberController(arrayOf<Navigator<*>>(), composer)
        val backStackEntry = NavigationHelpers.currentEntryState(navController, composer)
        val routeValue = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        // The derived route state is remembered with no key. It keeps reading the backStackEntry
        // state captured on first composition.
        val currentRoute = (if (routeValue === empty) {
            val derived = RuntimeHelpers.derivedStateOf(CurrentRoute(backStackEntry, 3))
            composer.updateRememberedValue(derived)
            derived
        } else routeValue) as State<Any?>
        // Remaps this function's slots to the nav host's argument positions. dirty shl 3 and 0x380
        // moves focusArea's slot from bits 4–6 to bits 7–9; for example, a changed value of 32
        // becomes 256. dirty and 0x1c00 keeps onSaveClicked's slot in bits 10–12, and 6 fixes the
        // modifier slot.
        Images.navHost(modifier2, navController, focusArea, onSaveClicked, composer, (dirty shl 3 and 0x380) or 6 or (dirty and 0x1c00))
        val boxModifier = LayoutHelpers.windowPadding(d_2.c)
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
        val keyHash = composer.compositeKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, boxModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, boxPolicy, UiNodeSetters.setMeasurePolicy)
        RuntimeHelpers.setNode(composer, locals, UiNodeSetters.setLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, materialized, UiNodeSetters.setModifier)
        val route = currentRoute.value as String?
        val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(navController)
        var onNext = composer.rememberedValue()
        if (invalid || onNext === empty) {
            onNext = LambdaDispatcher2(currentRoute, onNextClicked, navController, 15)
            composer.updateRememberedValue(onNext)
        }
        @Suppress("UNCHECKED_CAST")
        PlanStepTitle(route, onNext as () -> Unit, composer, 0)
        composer.end(true)
        // The comparison reads the derived state, so a route change recomposes here and shows or
        // hides the dialog.
        val isCreatingPlan = currentRoute.value == "CreatingPlan"
        var onDismiss = composer.rememberedValue()
        // This callback has no inputs, so it is built once and kept for the life of the
        // composition.
        if (onDismiss === empty) {
            onDismiss = LazyInitializer(10)
            composer.updateRememberedValue(onDismiss)
        }
        @Suppress("UNCHECKED_CAST")
        LoadingDialog.show(isCreatingPlan, onDismiss as () -> Unit, composer, 48, 0)
    } else {
        composer.skipToGroupEnd()
        modifier2 = modifier
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        PlanCreationScreen(modifier2, focusArea, onNextClicked, onSaveClicked, nextComposer, changed or 1)
    }
}

/**
 * Draws a 56f-high bar with a back button at the start and a centered 120f progress track. The
 * track is filled from the left according to the route string. Nothing is drawn while the route is
 * "CreatingPlan".
 */
fun PlanStepTitle(
    focusArea: String?,
    onEditClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(378977445)
    // The route string is compared with changed, by value, so the same route text reads as "same"
    // even when it is a new String instance.
    val dirty = (if (composer.changed(focusArea)) 4 else 2) or changed or (if (composer.changedInstance(onEditClicked)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, dirty and 19 != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // No title bar while the plan is being created
        if (focusArea == "CreatingPlan") {
            // This path returns before the normal end of the function, so it must close the
            // restart group and register the restart lambda itself. Otherwise the group opened at
            // the top would stay open and the later route change could not recompose this bar.
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                PlanStepTitle(focusArea, onEditClicked, nextComposer, changed or 1)
            }
            return
        }
        val base = ModifierRoot.instance
        val barModifier = d_2.c(d_2.d(base, 56f), 1.0f)
        val topStart = Alignments.TopStart
        val barPolicy = BoxPolicies.measurePolicy(topStart, false)
        val barKeyHash = composer.compositeKeyHash.hashCode()
        val barLocals = composer.currentCompositionLocalMap()
        val barMaterialized = ComposedModifiers.materialize(composer, barModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        RuntimeHelpers.setNode(composer, barPolicy, setMeasurePolicy)
        val setLocals = UiNodeSetters.setLocals
        RuntimeHelpers.setNode(composer, barLocals, setLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != barKeyHash) {
            com.appsflyer.internal.i_2.o(barKeyHash, composer, barKeyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        RuntimeHelpers.setNode(composer, barMaterialized, setModifier)
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(base, 16f, 0.0f, 0.0f, 0.0f, 14)
        val centerStart = Alignments.CenterStart
        val boxScope = b_2.a
        // The back button is padded 16f from the start and centered vertically at the bar's start
        // edge through the box scope's alignment.
        val backModifier = boxScope.a(paddedModifier, centerStart)
        val callbackChanged = (dirty and 0x70) == 32
        var onBack = composer.rememberedValue()
        // Rebuilt when onEditClicked's slot (bits 4–6) reads the changed value 32. Otherwise the
        // remembered wrapper keeps calling the earlier callback.
        if (callbackChanged || onBack === ComposerCompanion.empty) {
            onBack = CallbackWrapper(29, onEditClicked)
            composer.updateRememberedValue(onBack)
        }
        @Suppress("UNCHECKED_CAST")
        NavigationButtons.back(24576, composer, backModifier, onBack as () -> Unit, false)
        val trackWidth = 120f
        // The track is 120f wide and 4f tall, centered in the bar. It is clipped to a 2f corner
        // radius before its background is painted, so the fill follows the rounded clip.
        val trackModifier = boxScope.a(d_2.d(d_2.o(base, trackWidth), 4f), Alignments.Center)
        val cornerRadius = 2f
        val clippedTrack = ClipModifiers.clip(trackModifier, RoundedShapes.rounded(cornerRadius))
        val trackColor = GraphicsHelpers.color(4293455865L)
        val rectangleShape = GraphicsHelpers.rectangleShape
        val trackBackground = androidx.compose.foundation.a_2.b(clippedTrack, trackColor, rectangleShape)
        val trackPolicy = BoxPolicies.measurePolicy(topStart, false)
        val trackKeyHash = composer.compositeKeyHash.hashCode()
        val trackLocals = composer.currentCompositionLocalMap()
        val trackMaterialized = ComposedModifiers.materialize(composer, trackBackground)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, trackPolicy, setMeasurePolicy)
        RuntimeHelpers.setNode(composer, trackLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != trackKeyHash) {
            com.appsflyer.internal.i_2.o(trackKeyHash, composer, trackKeyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, trackMaterialized, setModifier)
        // Progress indicator width per step
        val progressWidth = when (focusArea) {
            "AboutLastPlan" -> 40f
            "ExercisePart" -> 80f
            "TrainingTime" -> trackWidth
            else -> 40f
        }
        LayoutHelpers.spacer(composer, androidx.compose.foundation.a_2.b(ClipModifiers.clip(d_2.b(d_2.o(base, progressWidth), 1.0f), RoundedShapes.rounded(cornerRadius)), GraphicsHelpers.color(4293918778L), rectangleShape))
        // The first end(true) closes the track node and the second closes the bar node, in reverse
        // order of opening.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        PlanStepTitle(focusArea, onEditClicked, nextComposer, changed or 1)
    }
}

/**
 * Supplies TrainingEachTimeSection with the time options, the current selection and a click
 * callback. The callback runs a ComposeLambda built from the view model, a remembered coroutine
 * scope and onTrainingTimeClicked.
 */
fun TrainingTimeSection(
    focusArea: PlanViewModel,
    onTrainingTimeClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(61950938)
    val dirty = (if (composer.changedInstance(focusArea)) 4 else 2) or changed or (if (composer.changedInstance(onTrainingTimeClicked)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, dirty and 19 != 18)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // Both flows are collected as state. A new option list or a new selection recomposes this
        // function and is handed down unchanged.
        val types = RuntimeHelpers.collectAsState(focusArea.timeOptions, composer)
        val selectedType = RuntimeHelpers.collectAsState(focusArea.selectedTime, composer)
        val scopeValue = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        val scope = (if (scopeValue === empty) {
            val created = RuntimeHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(created)
            created
        } else scopeValue) as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val typeList = types.value as List<TrainingEachTimeType>
        val selected = selectedType.value as TrainingEachTimeType?
        val invalid = composer.changedInstance(focusArea) or composer.changedInstance(scope) or ((dirty and 0x70) == 32)
        var onItemClick = composer.rememberedValue()
        if (invalid || onItemClick === empty) {
            onItemClick = ComposeLambda(focusArea, scope, onTrainingTimeClicked, 20)
            composer.updateRememberedValue(onItemClick)
        }
        @Suppress("UNCHECKED_CAST")
        TrainingEachTimeSection(onItemClick as (TrainingEachTimeType) -> Unit, typeList, selected, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        TrainingTimeSection(focusArea, onTrainingTimeClicked, nextComposer, changed or 1)
    }
}

/**
 * Draws a heading above a bottom-aligned column of option cards, one per time type, with the
 * selected type highlighted. A card tap calls onItemClick with that card's type.
 */
fun TrainingEachTimeSection(
    onItemClick: (TrainingEachTimeType) -> Unit,
    trainingEachTimeTypeList: List<TrainingEachTimeType>,
    selectedTrainingEachTimeType: TrainingEachTimeType?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1463328176)
    // The selection is compared by ordinal, and null maps to -1, so a change in the selected type
    // is seen even though it is not compared by instance.
    val dirty = changed or (if (composer.changedInstance(onItemClick)) 4 else 2) or (if (composer.changedInstance(trainingEachTimeTypeList)) 32 else 16) or (if (composer.changed(selectedTrainingEachTimeType?.ordinal ?: -1)) 256 else 128)
    // Three slots: 146 is "same" for all three (2 + 16 + 128), and 147 adds bit 0.
    if (composer.shouldExecute(dirty and 1, dirty and 147 != 146)) {
        val boxModifier = LayoutHelpers.windowPadding(androidx.compose.foundation.a_2.b(d_2.c, AppColors.background, GraphicsHelpers.rectangleShape))
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
        val boxKeyHash = composer.compositeKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
        val nodeFactory = UiNodeSetters.nodeFactory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        RuntimeHelpers.setNode(composer, boxPolicy, setMeasurePolicy)
        val setLocals = UiNodeSetters.setLocals
        RuntimeHelpers.setNode(composer, boxLocals, setLocals)
        val setKeyHash = UiNodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        RuntimeHelpers.setNode(composer, boxMaterialized, setModifier)
        val base = ModifierRoot.instance
        val headerModifier = d_2.c(base, 1.0f)
        val top = Arrangements.top
        val start = Alignments.Start
        val headerPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
        val headerKeyHash = composer.compositeKeyHash.hashCode()
        val headerLocals = composer.currentCompositionLocalMap()
        val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, headerPolicy, setMeasurePolicy)
        RuntimeHelpers.setNode(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            com.appsflyer.internal.i_2.o(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, headerMaterialized, setModifier)
        LayoutHelpers.spacer(composer, d_2.b(base, 0.15f))
        val horizontalPadding = 32f
        TextViews.text(AppStrings.get(2131951967), androidx.compose.foundation.layout.a_2.m(d_2.c(base, 1.0f), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), Palette.black, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.copy(AppTypography.heading, 0L, android.support.v4.media.session.a_2.o(26), null, null, 0L, null, null, 3, 0L, null, null, null, 16744445), composer, 432, 0, 65528)
        composer.end(true)
        // The list column takes 0.587 of the height, a little more than the 0.549 used for the
        // feedback options. Like that column, it is bottom-center aligned with a bottom
        // arrangement.
        val listHeight = d_2.b(base, 0.587f)
        val listModifier = b_2.a.a(listHeight, Alignments.BottomCenter)
        val listPolicy = ColumnPolicies.measurePolicy(Arrangements.bottom, start, composer, 6)
        val listKeyHash = composer.compositeKeyHash.hashCode()
        val listLocals = composer.currentCompositionLocalMap()
        val listMaterialized = ComposedModifiers.materialize(composer, listModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.setNode(composer, listPolicy, setMeasurePolicy)
        RuntimeHelpers.setNode(composer, listLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != listKeyHash) {
            com.appsflyer.internal.i_2.o(listKeyHash, composer, listKeyHash, setKeyHash)
        }
        RuntimeHelpers.setNode(composer, listMaterialized, setModifier)
        composer.startReplaceableGroup(-36140364)
        trainingEachTimeTypeList.forEachIndexed { index, type ->
            val itemModifier = androidx.compose.foundation.layout.a_2.k(20f, 0.0f, 2, d_2.d(base, 68f))
            // Only ordinals 0–4 have an icon and a title. Any other ordinal throws
            // NoWhenBranchMatchedException during composition.
            val iconRes = when (type.ordinal) {
                0 -> 2131231153
                1 -> 2131231154
                2 -> 2131231155
                3 -> 2131231156
                4 -> 2131231158
                else -> throw NoWhenBranchMatchedException()
            }
            val titleRes = when (type.ordinal) {
                0 -> 2131951962
                1 -> 2131951963
                2 -> 2131951964
                3 -> 2131951965
                4 -> 2131951966
                else -> throw NoWhenBranchMatchedException()
            }
            val title = AppStrings.get(titleRes)
            val isSelected = type == selectedTrainingEachTimeType
            // (dirty and 14) == 4 means onItemClick's slot reads "changed". Otherwise a card's
            // remembered callback is rebuilt only when the ordinal at its position changes.
            val invalid = ((dirty and 14) == 4) or composer.changed(type.ordinal)
            var onSelect = composer.rememberedValue()
            if (invalid || onSelect === ComposerCompanion.empty) {
                // Binds the type of this position, so a tap passes the card's own type to
                // onItemClick.
                onSelect = ItemClickAction(26, onItemClick, type)
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            OptionCards.optionCard(itemModifier, iconRes, title, isSelected, false, onSelect as () -> Unit, null, composer, 196614)
            // The last item gets bottom padding instead of a gap
            if (index < trainingEachTimeTypeList.size - 1) {
                // With five types, indexes 0–3 get a 13f gap below and index 4 gets the bottom
                // padding. An empty list draws nothing.
                composer.startReplaceableGroup(-545704459)
                LayoutHelpers.spacer(composer, d_2.d(base, 13f))
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-545617845)
                LayoutHelpers.spacer(composer, LayoutHelpers.bottomPadding(base))
                composer.end(false)
            }
        }
        // Closes the loop's replaceable group, then the list column and then the outer box.
        com.appsflyer.internal.i_2.r(composer, false, true, true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        TrainingEachTimeSection(onItemClick, trainingEachTimeTypeList, selectedTrainingEachTimeType, nextComposer, changed or 1)
    }
}

/**
 * Resolves the display title for a focus area through the string resource helper. It opens no
 * restart group and stores nothing in the composer, so it can be called from inside any composable
 * body.
 */
fun focusAreaTitle(focusAreaType: FocusAreaType, composer: Composer): String {
    // Only ordinals 0, 1, 2, 4 and 9 have a title. For example, ordinal 3 reaches the else branch
    // and throws IllegalArgumentException while composing.
    val stringResId: Int = when (focusAreaType.ordinal) {
        0 -> 2131952067
        1 -> 2131952068
        2 -> 2131952071
        4 -> 2131952066
        9 -> 2131952070
        else -> throw IllegalArgumentException("Please check focusAreaTypeTitle type")
    }
    return StringResources.stringResource(stringResId, 0, composer)
}

/**
 * A plan option's button in compiled form (app.anim.ComposeLambdaA kind 1, its restart lambda): the option card of [titleRes]
 * with [iconRes] (the two ints in optionCard's order), filled while [selected]; a tap runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun PlanOptionButton(selected: Boolean, iconRes: Int, titleRes: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
    OptionCards.optionCard(androidx.compose.ui.Modifier, iconRes, AppStrings.get(titleRes), selected, false, onClick, null, composer, 0)
