/*
 * Composes the NPS bottom sheet with Compose runtime calls written out directly. RenderContent
 * collects the view model's step flow and builds a full-size box holding a white sheet with
 * rounded top corners, a close image and a primary button, with the sheet's translation driven by
 * a remembered animatable. The step decides what the sheet shows: the panel while the step is not
 * Done, headerLambda's content once it is, and a different button label at ScoringDetail.
 * RenderHeader draws an image over a centered title, and RenderStepButton draws a lazy column
 * built from the step. Each function opens a restart group, may skip its body, and registers a
 * block that calls it again.
 */
package app.nps

import coil.request.compositeKeyHash
import coil.request.currentLocalMap
import coil.request.changedFloat
import coil.request.changedInt
import coil.request.end
import coil.request.shouldExecute
import actions.ListContent
import actions.SimpleAction
import actions.StateAction
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import animation.Animations
import buttons.TextButtons
import clicks.Clickables
import app.coroutine.ComposeSlotBlock
import graphics.BLACK
import graphics.WHITE
import groups.RestartCall
import app.util8.AppHelpers
import images.ImageKit
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.InsetModifiers
import app.ui.graphics.TextComposable
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import nodes.UiNodeOps
import panels.PanelContent
import resources.Strings
import runtime.ComposeOps
import runtime.updateBlock
import coil.request.ComposerDefaults
import scopes.ScopedRestart
import screens.ProgressScreenKt
import shapes.RoundedShapes
import app.dispatch2.TextStyle2
import app.style.AppTextStyles
import transitions.EnterTransitions
import transitions.ExitTransitions
import transitions.Fades
import typography.TextAlignment
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Created once at file load, so every composition passes the same instance as the Done-state
 * content; ComposeSlotBlock selector 13 decides what it draws.
 */
val headerLambda = ComposableLambda(-1552800675, ComposeSlotBlock(13), false)

/**
 * When the body runs, it lays out on ModifierRoot and ignores the passed modifier. The passed
 * modifier is kept for the restart block only when the body is skipped.
 */
fun RenderHeader(modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1866218779)
    // The or 6 fixes bits 1 and 2, so (dirty and 3) differs from 2 only when bit 0 of changed is
    // set. Changed 0 gives dirty 6, masked 2, so false; changed 1 gives 7, masked 3, so true.
    val dirty = changed or 6
    val usedModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val root = ModifierRoot.INSTANCE
        val columnModifier = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
        val centered = Alignments.CENTER_HORIZONTALLY
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, centered, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.compositeKeyHash)
        val locals = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, columnModifier)
        val factory = UiNodeOps.CONSTRUCTOR
        // Node starts and ends must pair in order, and this column is closed by composer.end(true)
        // below. The first composition creates the node and later ones reuse it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeOps.set(composer, columnPolicy, UiNodeOps.SET_MEASURE_POLICY)
        ComposeOps.set(composer, locals, UiNodeOps.SET_LOCALS)
        val setKeyHash = UiNodeOps.SET_KEY_HASH
        // The key hash is written only when inserting, or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeOps.set(composer, materialized, UiNodeOps.SET_MODIFIER)
        val imageModifier = androidx.compose.foundation.layout.a_2.m(root, 0.0f, 83f, 0.0f, 0.0f, 13)

        ImageKit.image(ImageKit.painter(2131231478, 6, composer), null, imageModifier, null, null, 0.0f, null, composer, 432, 120)

        val sidePadding = 32f
        val textModifier = androidx.compose.foundation.layout.a_2.m(root, sidePadding, 20f, sidePadding, 0.0f, 8)
        val title = Strings.string(2131952859, 6, composer)
        val style = TextStyle2.copyWith(AppTextStyles.bodyStyle, 0L, android.support.v4.media.session.a_2.o(16), null, null, 0L, null, null, 0, android.support.v4.media.session.a_2.o(20), null, null, null, 16646141)

        TextComposable.text(
            title, textModifier, Color.BLACK, 0L, null, 0L, null, TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            style,
            composer,
            384,
            0,
            65016
        )
        composer.end(true)
        usedModifier = root
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    // If a scope is returned, its restart block calls this function again with the kept modifier
    // and the original changed bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartCall(usedModifier, changed, 5)
    }
}

fun RenderContent(modifier: Modifier, viewModel: NpsViewModel, onClose: Function0<Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2081034152)
    // Bit 4 or bit 5 records whether the view model instance changed, and bit 7 or bit 8 whether
    // onClose did. With changed 0 and neither of them changed, dirty is 6|16|128 = 150.
    val dirty = changed or 6 or (if (composer.changedInstance(viewModel)) 32 else 16) or (if (composer.changedInstance(onClose)) 256 else 128)
    val usedModifier: Modifier
    // 0x93 keeps bits 0, 1, 4 and 7. Dirty 150 masks to 146, so skipping is allowed, while a new
    // view model gives 6|32|128 = 166, which masks to 130 and forces the body to run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val fillMax = androidx.compose.foundation.layout.d_2.c
        val topStart = Alignments.TOP_START
        val rootPolicy = BoxPolicies.boxPolicy(topStart, false)
        val rootHash = java.lang.Long.hashCode(composer.compositeKeyHash)
        val rootLocals = composer.currentLocalMap()
        val rootModifier = ModifierMaterializer.materialize(composer, fillMax)
        val factory = UiNodeOps.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodeOps.SET_MEASURE_POLICY
        ComposeOps.set(composer, rootPolicy, setPolicy)
        val setLocals = UiNodeOps.SET_LOCALS
        ComposeOps.set(composer, rootLocals, setLocals)
        val setKeyHash = UiNodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rootHash) {
            com.appsflyer.internal.i_2.o(rootHash, composer, rootHash, setKeyHash)
        }
        val setModifier = UiNodeOps.SET_MODIFIER
        ComposeOps.set(composer, rootModifier, setModifier)
        val bottomInset = ImageKit.navigationBarHeight(composer)
        // Screen height plus the navigation bar minus the status bar: 800 dp with bars of 48 and
        // 24 gives 824, and so a sheetHeight of 804.
        val availableHeight = (composer.consume(LocalConfiguration) as Configuration).screenHeightDp + bottomInset - ImageKit.statusBarHeight(composer)
        val cornerRadius = 20f
        val sheetHeight = availableHeight - cornerRadius

        // Values cached in the slot table survive recompositions
        var easingSlot = composer.rememberedValue()
        // Slots are read in call order, so the order of the rememberedValue calls below must stay
        // the same across compositions; EMPTY marks a slot not yet written.
        val empty = ComposerDefaults.EMPTY
        if (easingSlot == empty) {
            // Built once and shared by the sheet effect and both fade tweens.
            easingSlot = CubicBezierEasing(0.37f, 0.34f, 0.32f, 0.99f)
            composer.updateRememberedValue(easingSlot)
        }
        val easing = easingSlot as CubicBezierEasing
        val stepState = ComposeOps.collectAsState(viewModel.stepFlow, composer)
        var offsetSlot = composer.rememberedValue()
        if (offsetSlot == empty) {
            // Start offset: a sheetHeight of 804 and an inset of 48 give 366, which kind 0 turns
            // into 1098 px at density 3.
            offsetSlot = Animations.animatable(sheetHeight - 390 - bottomInset)
            composer.updateRememberedValue(offsetSlot)
        }
        val offset = offsetSlot as Animatable<Float, AnimationVector1D>
        val step = stepState.value as NpsStep

        // Restarts the sheet animation whenever the step changes
        val effectInvalid = composer.changed(stepState) or composer.changedInstance(offset) or composer.changedFloat(sheetHeight) or composer.changedFloat(bottomInset)
        var effectSlot = composer.rememberedValue()
        // Rebuilt whenever the state, the offset instance, sheetHeight or bottomInset changes, so
        // the block gets current values; step is passed as the effect key.
        if (effectInvalid || effectSlot == empty) {
            effectSlot = SheetAnimation(easing, offset, sheetHeight, bottomInset, stepState, null)
            composer.updateRememberedValue(effectSlot)
        }
        AppHelpers.launchEffect(step, effectSlot as Function2<*, *, *>, composer, 0)

        val bottomCenter = Alignments.BOTTOM_CENTER
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val base = ModifierRoot.INSTANCE
        val alignedBottom = boxScope.a(base, bottomCenter)
        val offsetChanged = composer.changedInstance(offset)
        var layerSlot = composer.rememberedValue()
        // Rebuilt only for a new animatable. Kind 0 reads offset.value and multiplies it by
        // density each time it runs.
        if (offsetChanged || layerSlot == empty) {
            layerSlot = NpsGraphicsLambda(offset, 0)
            composer.updateRememberedValue(layerSlot)
        }
        val sheetModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.a_2.b(
                androidx.compose.ui.graphics.a_2.a(alignedBottom, layerSlot as Function1<*, *>),
                Color.WHITE,
                RoundedShapes.rounded(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            ),
            sheetHeight
        )
        val sheetPolicy = BoxPolicies.boxPolicy(topStart, false)
        val sheetHash = java.lang.Long.hashCode(composer.compositeKeyHash)
        val sheetLocals = composer.currentLocalMap()
        // The sheet node repeats the root's node steps, reusing the same factory and setters.
        val sheetMaterialized = ModifierMaterializer.materialize(composer, sheetModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeOps.set(composer, sheetPolicy, setPolicy)
        ComposeOps.set(composer, sheetLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != sheetHash) {
            com.appsflyer.internal.i_2.o(sheetHash, composer, sheetHash, setKeyHash)
        }
        ComposeOps.set(composer, sheetMaterialized, setModifier)
        val panelModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, cornerRadius, 0.0f, 0.0f, 13)
        val done = NpsStep.Done
        // True while the step is anything but Done.
        val isDone = (stepState.value as NpsStep) != done
        // The panel has no enter transition and a 200 ms fade-out on the shared easing; its
        // content is PanelContent selector 1 with the view model and step state.
        androidx.compose.animation.b_2.c(
            isDone, panelModifier, EnterTransitions.NONE, Fades.fadeOut(Animations.tween(200, 2, easing), 2), null,
            ComposableLambdas.create(798987124, PanelContent(1, viewModel, stepState), composer), composer, 199728, 16
        )
        // The header shows only at Done, fading in over 330 ms with no exit transition.
        androidx.compose.animation.b_2.c(
            (stepState.value as NpsStep) == done, null, Fades.fadeIn(Animations.tween(330, 2, easing), 2), ExitTransitions.NONE,
            null, headerLambda, composer, 196992, 18
        )
        val closeModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(base, Alignments.TOP_END), 0.0f, 22f, cornerRadius, 0.0f, 9)
        // 0x380 keeps bits 7 to 9, and the result equals 256 only when changedInstance(onClose)
        // set bit 8: dirty 278 masks to 256.
        val onCloseBits = dirty and 0x380
        val onCloseChanged = if (onCloseBits == 256) 1 else 0
        var closeSlot = composer.rememberedValue()
        if (onCloseChanged != 0 || closeSlot == empty) {
            // Rebuilt only when onClose changes, so a click calls the current callback.
            closeSlot = SimpleAction(14, onClose)
            composer.updateRememberedValue(closeSlot)
        }
        val clickableClose = Clickables.clickable(3, closeModifier, closeSlot as Function0<*>, false)

        ImageKit.image(ImageKit.painter(2131231228, 6, composer), null, clickableClose, null, null, 0.0f, null, composer, 48, 120)
        // Closes the sheet node, which must end before the root node's end further down.
        composer.end(true)

        // Bottom padding is 20 when the navigation bar is taller than 10 (for example 48), and 40
        // otherwise (for example 0).
        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
            InsetModifiers.navigationBarsPadding(boxScope.a(base, bottomCenter)), 0.0f, 0.0f, 0.0f,
            if (bottomInset > 10.0f) cornerRadius else 40f, 7
        )
        val label: String
        if ((stepState.value as NpsStep) == NpsStep.ScoringDetail) {
            // Each branch opens a replace group with its own key, keeping the two label calls
            // apart in the slot table; end(false) closes whichever group was opened.
            composer.startReplaceGroup(-1435282431)
            label = Strings.string(2131952270, 6, composer)
        } else {
            composer.startReplaceGroup(-1435280731)
            label = Strings.string(2131952187, 6, composer)
        }
        composer.end(false)
        // The button action captures onClose, viewModel and stepState, and is rebuilt when any of
        // them changes.
        val actionInvalid = composer.changed(stepState) or (onCloseBits == 256) or composer.changedInstance(viewModel)
        var actionSlot = composer.rememberedValue()
        if (actionInvalid || actionSlot == empty) {
            actionSlot = StateAction(onClose, viewModel, stepState, 6)
            composer.updateRememberedValue(actionSlot)
        }

        TextButtons.primaryButton(buttonModifier, label, actionSlot as Function0<*>, composer, 0)
        composer.end(true)
        usedModifier = base
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the modifier, view model, onClose and the original changed bits.
        scope.updateBlock = ScopedRestart(usedModifier, viewModel, onClose, changed, 5)
    }
}

fun RenderStepButton(modifier: Modifier, viewModel: NpsViewModel, step: NpsStep, composer: Composer, changed: Int) {
    composer.startRestartGroup(1733035318)
    // The step is compared by ordinal, so bit 8 is set only when a step with a different ordinal
    // arrives.
    val dirty = changed or 6 or (if (composer.changedInstance(viewModel)) 32 else 16) or (if (composer.changedInt(step.ordinal)) 256 else 128)
    val usedModifier: Modifier
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val fillMax = androidx.compose.foundation.layout.d_2.c
        val centered = Alignments.CENTER_HORIZONTALLY
        val listPadding = androidx.compose.foundation.layout.a_2.b(22f, 140f, 5)
        // Rebuilt when the view model instance or the step changes; the step change is read from
        // bit 8 of dirty.
        val contentInvalid = composer.changedInstance(viewModel) or ((dirty and 0x380) == 256)
        var contentSlot = composer.rememberedValue()
        if (contentInvalid || contentSlot == ComposerDefaults.EMPTY) {
            contentSlot = ListContent(13, viewModel, step)
            composer.updateRememberedValue(contentSlot)
        }

        // A lazy column centered horizontally, with its items supplied by the remembered
        // ListContent selector 13.
        ProgressScreenKt.lazyColumn(fillMax, null, listPadding, false, null, centered, null, false, null, contentSlot as Function1<*, *>, composer, 196992, 474)
        usedModifier = ModifierRoot.INSTANCE
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ScopedRestart(usedModifier, viewModel, step, changed, 6)
    }
}

/**
 * File-level instance with ComposeSlotBlock selector 14, created once at file load.
 */
val buttonLambda = ComposableLambda(-1896673407, ComposeSlotBlock(14), false)
