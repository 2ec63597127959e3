// The Java restarts (ContentComposable, ListComposable) call this file's composables as WorkoutScreenKt.
@file:JvmName("WorkoutScreenKt")

package app.activitytemplate

import activity.template.ActivityTemplateConfig
import activity.template.ActivityTemplateJson
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.billing.SharedUtils
import app.boost.recipe.DeferredAction
import kotlinx.coroutines.CoroutineScope
import app.guide.NotificationComposer
import app.item.StickerItem
import app.item.StickerMapper
import app.item.WorkoutItem
import app.lambda.SnackbarComposables
import app.lambda.SnackbarHost
import androidx.compose.foundation.lazy.LazyListState
import app.plan.ui.StateAction
import app.ui.graphics.LoadingIndicators
import app.ui.lambda2.renderJoinButton
import app.workout.coroutines.WorkoutSuspendLambda
import app.workout4.WorkoutActionViewModel
import clicks.ClickModifiers
import color.ColorParser
import effects.WorkoutIdsEffect
import graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import graphics.overlayColor
import imaging.ImageComposables
import lambda.ComposableLambdas
import layout.BoxPolicies
import layout.InsetsPadding
import lists.ListComposables
import node.NodeSetters
import runtime.CompositionDefaults
import runtime.CompositionOps
import androidx.compose.runtime.Composer
import runtime.IntValueHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.readInt
import runtime.getValue
import coil.request.changedBoolean
import coil.request.changedInt
import coil.request.currentLocals
import coil.request.end
import coil.request.block
import coil.request.shouldExecute
import ui.Alignments
import ui.EmptyModifier
import ui.Materializer
import androidx.compose.ui.Modifier

/**
 * Lays out the screen body in one top-start box: a lazy list of workout and sticker rows, a back
 * icon, and a join button while the user has not joined. The changed argument holds three bits per
 * parameter in call order, slot 0 (modifier) at bits 1-3 up to slot 9 (onRetry) at bits 28-30; bit
 * 0 forces a run. The body is skipped when no slot reports a difference, and a restart lambda is
 * stored so the same call can be replayed.
 */
fun ActivityListContent(
    modifier: Modifier?,
    workoutViewModel: WorkoutActionViewModel,
    activityTemplate: ActivityTemplateConfig,
    listState: LazyListState,
    snackbarHost: SnackbarHost,
    onBack: Function0<Unit>,
    onStartClick: Function1<Any?, Unit>,
    onStickerClick: Function1<Any?, Unit>,
    onJoinClick: Function0<Unit>,
    onRetry: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(90757880)
    // ORing in 6 sets the modifier slot's low bit, so under the skip check below the modifier
    // alone never makes the body run.
    val withDefaults = changed or 6
    // For the view model, the caller's slot bits win when non-zero; otherwise changedInstance
    // decides, giving 32 (slot value 2, differs) or 16 (slot value 1, same). The template slot has
    // no caller test and is always compared.
    val dirtyHead = (if ((changed and 0x30) == 0) withDefaults or (if (composer.changedInstance(workoutViewModel)) 32 else 16) else withDefaults) or
        (if (composer.changedInstance(activityTemplate)) 256 else 128)
    // listState follows the same rule (2048 or 1024) but is compared with changed rather than
    // changedInstance; snackbarHost is always compared (16384 or 8192).
    var dirty = (if ((changed and 0xc00) == 0) dirtyHead or (if (composer.changed(listState)) 2048 else 1024) else dirtyHead) or
        (if (composer.changed(snackbarHost)) 16384 else 8192)
    // onBack, onStartClick and onStickerClick use the same rule at slots 5, 6 and 7; each
    // 'differs' value is twice its 'same' value, e.g. 131072 against 65536 for onBack.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onStartClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onStickerClick)) 8388608 else 4194304)
    }
    // onJoinClick is slot 8. onRetry, slot 9, is never compared here, so its bits come only from
    // the caller; WorkoutScreen presets them.
    val flags = if ((changed and 0x6000000) == 0) dirty or (if (composer.changedInstance(onJoinClick)) 67108864 else 33554432) else dirty
    val restartModifier: Modifier?
    if (composer.shouldExecute(flags and 1, (flags and 0x12492493) != 306783378)) {
        val fill = androidx.compose.foundation.layout.d_2.c
        val boxPolicy = BoxPolicies.measurePolicyFor(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val boxModifier = Materializer.materialize(composer, fill)
        val nodeFactory = NodeSetters.nodeFactory
        // A layout node is created on first composition; on later runs the existing node is reused
        // and only the setters below reapply.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        CompositionOps.applySet(composer, boxPolicy, NodeSetters.setMeasurePolicy)
        CompositionOps.applySet(composer, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only on insert or when the stored value differs, so an unchanged
        // node is not updated on every run.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
        }
        CompositionOps.applySet(composer, boxModifier, NodeSetters.setModifier)
        val uiState = CompositionOps.collectAsValue(workoutViewModel.uiState, composer)
        // A null joined value counts as not joined, which keeps the join button shown.
        val joined = ListComposables.observe(ActivityTemplateFlows.joinedFlow, composer).getValue() as Boolean?
        val isJoined = joined ?: false
        // The item list is remembered with no key, so it is built on first composition and kept
        // afterwards, even if a different activityTemplate arrives later.
        var remembered = composer.rememberedValue()
        val empty = CompositionDefaults.empty
        if (remembered === empty) {
            // Workout covers in order, with stickers inserted at their positions
            val built = ArrayList<Any?>()
            remembered = built
            val workouts = activityTemplate.landing.content.workouts
            built.addAll(workouts.mapIndexed { index, cover -> WorkoutItem(index, cover) })
            // Stickers are inserted in their list order into the growing list, so earlier inserts
            // shift later ones. With three workouts and two stickers both at 1, the result is W0,
            // S2, S1, W1, W2. A sticker whose position exceeds the workout count is left out.
            for (sticker in activityTemplate.landing.content.stickers) {
                if (sticker.position <= workouts.size) {
                    built.add(sticker.position, StickerItem(StickerMapper.map(sticker)))
                }
            }
            composer.updateRememberedValue(remembered)
        }
        val items = remembered as List<*>
        // A missing selection becomes -1.
        val selected = ListComposables.observe(ActivityTemplateFlows.selectedIndexFlow, composer).getValue() as Int?
        val selectedIndex = selected ?: -1
        // Only workout rows contribute ids, in list order; stickers are left out.
        val workoutIds = items.filterIsInstance<WorkoutItem>().map { it.cover.id }
        val idsChanged = composer.changedInstance(workoutIds) or composer.changedInstance(workoutViewModel)
        var idsEffect = composer.rememberedValue()
        if (idsChanged || idsEffect === empty) {
            idsEffect = WorkoutIdsEffect(workoutIds, workoutViewModel, null, 20)
            composer.updateRememberedValue(idsEffect)
        }
        // The ids effect is launched under the fixed key Unit.
        CompositionOps.launchEffect(composer, Unit, idsEffect as Function2<Any?, Any?, Any?>)
        // One coroutine scope is remembered for this call site and handed to the list rows.
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = CompositionOps.createScope(kotlin.coroutines.g_2.a, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val taskScope = rememberedScope as CoroutineScope
        val listFill = androidx.compose.foundation.layout.d_2.c
        // The row content is rebuilt when any input it captures changes. The flag tests read slots
        // directly: (flags and 0x380000) == 1048576 means onStartClick's slot holds 2; 0xe000
        // against 16384 tests snackbarHost and 0x1c00000 against 8388608 tests onStickerClick.
        // onRetry is captured but not tested, so a new onRetry alone keeps the old content.
        val contentChanged = composer.changedInstance(activityTemplate) or composer.changedInstance(items) or
            composer.changed(uiState) or composer.changedInt(selectedIndex) or composer.changedBoolean(isJoined) or
            ((flags and 0x380000) == 1048576) or composer.changedInstance(taskScope) or
            ((flags and 0xe000) == 16384) or ((flags and 0x1c00000) == 8388608)
        var listContent = composer.rememberedValue()
        if (contentChanged || listContent === empty) {
            val content = ActivityListItems(
                items,
                activityTemplate,
                onRetry,
                selectedIndex,
                isJoined,
                onStartClick,
                taskScope,
                snackbarHost,
                uiState,
                onStickerClick
            )
            composer.updateRememberedValue(content)
            listContent = content
        }
        // The changed value moves listState from bits 10-12 to the callee's slot 1 with shr 6 and
        // fixes the callee's first slot with 6; a differing listState, 2048, becomes 32.
        ListComposables.lazyColumn(
            listFill,
            listState,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            listContent as Function1<Any?, Unit>,
            composer,
            ((flags shr 6) and 0x70) or 6,
            508
        )
        val emptyModifier = EmptyModifier.instance
        val backPadding = androidx.compose.foundation.layout.a_2.m(emptyModifier, 20f, 56f, 0.0f, 0.0f, 12)
        // The back wrapper is rebuilt only when onBack's slot reads 2 (131072 under mask 0x70000);
        // otherwise the remembered one is reused.
        val backChanged = (flags and 0x70000) == 131072
        var backAction = composer.rememberedValue()
        if (backChanged || backAction === empty) {
            backAction = DeferredAction(13, onBack)
            composer.updateRememberedValue(backAction)
        }
        val backButton = androidx.compose.foundation.layout.d_2.l(
            ClickModifiers.clickable(3, backPadding, backAction as Function0<Unit>, false),
            40f
        )
        // The back icon is emitted after the list in the same box, so it is drawn above the rows.
        ImageComposables.drawImage(
            ImageComposables.loadPainter(2131230871, 6, composer),
            null,
            backButton,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )
        // The two replace groups use different keys, so switching between joined and not joined
        // drops the button's slots instead of reusing them.
        if (!isJoined) {
            composer.startReplaceGroup(462433725)
            val alignment = Alignments.bottomCenter
            // (flags shr 18) and 0x380 moves onJoinClick's slot from bits 25-27 to the callee's
            // bits 7-9; a differing onJoinClick, 67108864, becomes 256.
            renderJoinButton(
                androidx.compose.foundation.layout.b_2.a.a(emptyModifier, alignment),
                activityTemplate.landing.joinInfo,
                onJoinClick,
                composer,
                (flags shr 18) and 0x380
            )
        } else {
            composer.startReplaceGroup(453352368)
        }
        // The first end closes the replace group, the second the box node opened above.
        composer.end(false)
        composer.end(true)
        // When the body ran, the stored restart gets EmptyModifier instead of the incoming
        // modifier; when skipped, the incoming one is kept.
        restartModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    // The restart lambda replays this call with the same arguments and the original changed value.
    if (restartScope != null) {
        restartScope.block = ActivityListContentRestart(
            restartModifier,
            workoutViewModel,
            activityTemplate,
            listState,
            snackbarHost,
            onBack,
            onStartClick,
            onStickerClick,
            onJoinClick,
            onRetry,
            changed
        )
    }
}

/**
 * Hosts the full screen: a back handler, a background box that holds ActivityListContent, a
 * loading overlay while the loading flag is true, and the snackbar host view, then launches a load
 * effect. It owns the loading state and the snackbar host that the list, the overlay and the
 * effect share.
 */
fun WorkoutScreen(
    modifier: Modifier?,
    workoutViewModel: WorkoutActionViewModel,
    activityTemplate: ActivityTemplateJson,
    listState: LazyListState,
    onBack: Function0<Unit>,
    onStartClick: Function1<Any?, Unit>,
    onJoinClick: Function0<Unit>,
    onStickerClick: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1046659644)
    // Every listed parameter is compared whatever the caller reported. onStickerClick, bits 22-24,
    // is never compared here, so only the caller's bits for it count.
    val dirty = changed or 6 or (if (composer.changedInstance(workoutViewModel)) 32 else 16) or
        (if (composer.changedInstance(activityTemplate)) 256 else 128) or
        (if (composer.changed(listState)) 2048 else 1024) or
        (if (composer.changedInstance(onBack)) 16384 else 8192) or
        (if (composer.changedInstance(onStartClick)) 131072 else 65536) or
        (if (composer.changedInstance(onJoinClick)) 1048576 else 524288)
    val restartModifier: Modifier?
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        // 16384 under 0xe000 means onBack, slot 4 here, differs; only then is the back wrapper
        // rebuilt.
        val backChanged = (0xe000 and dirty) == 16384
        var backAction = composer.rememberedValue()
        val empty = CompositionDefaults.empty
        if (backChanged || backAction === empty) {
            backAction = DeferredAction(12, onBack)
            composer.updateRememberedValue(backAction)
        }
        SharedUtils.composeBackHandler(false, backAction as Function0<Unit>, composer, 0, 1)
        val emptyModifier = EmptyModifier.instance
        val insetModifier = InsetsPadding.insetsPadding(emptyModifier)
        val fill = androidx.compose.foundation.layout.d_2.c
        val filledModifier = insetModifier.then(fill)
        // The box background comes from the template's landing backgroundColor string, parsed each
        // time the body runs.
        val backgroundColor = ColorParser.parse(activityTemplate.config.landing.content.backgroundColor)
        val rectangle = ColorUtils.rectangle
        val backgroundModifier = androidx.compose.foundation.a_2.b(filledModifier, backgroundColor, rectangle)
        val topStart = Alignments.topStart
        val boxPolicy = BoxPolicies.measurePolicyFor(topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val boxModifier = Materializer.materialize(composer, backgroundModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        CompositionOps.applySet(composer, boxPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.setLocals
        CompositionOps.applySet(composer, locals, setLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        CompositionOps.applySet(composer, boxModifier, setModifier)
        // This one host is passed to the list, the host view and the load effect, so all three use
        // the same snackbar state.
        val snackbarHost = SnackbarComposables.rememberSnackbarHost(composer)
        var rememberedLoading = composer.rememberedValue()
        // The index is read only when the state is created; later scrolling does not change the
        // flag, only code holding the state can.
        if (rememberedLoading === empty) {
            // Loading starts shown while the list is still at its first item
            rememberedLoading = CompositionOps.mutableValueOf(
                listState.firstVisibleItemIndex == 0
            )
            composer.updateRememberedValue(rememberedLoading)
        }
        val loadingState = rememberedLoading as MutableState<Any?>
        val config = activityTemplate.config
        var rememberedRetry = composer.rememberedValue()
        if (rememberedRetry === empty) {
            // The retry action wraps the same loading state and is remembered once, so the list
            // gets one onRetry instance, matching the fixed slot value passed for it.
            rememberedRetry = StateAction(loadingState, 21)
            composer.updateRememberedValue(rememberedRetry)
        }
        val onRetry = rememberedRetry as Function0<Unit>
        val shownState: State<Any?> = loadingState
        // Worked values: a differing onBack, 16384, shifted left 3 gives 131072, the callee's
        // 'differs' code for its slot 5; onStartClick's 131072 becomes 1048576; onJoinClick's
        // 1048576 shifted left 6 becomes 67108864.
        val shifted = dirty shl 3
        // This maps this function's slots to the callee's. vm (0x70) and listState (0x1c00) keep
        // their place. onBack and onStartClick move up one slot via shl 3. onJoinClick moves from
        // slot 6 to slot 8 via shl 6. onStickerClick keeps its place and passes on the caller's
        // bits. onRetry gets a fixed 3. The template and
        // snackbarHost slots stay 0, so the callee checks them itself.
        ActivityListContent(
            null,
            workoutViewModel,
            config,
            listState,
            snackbarHost,
            onBack,
            onStartClick,
            onStickerClick,
            onJoinClick,
            onRetry,
            composer,
            ((dirty shl 6) and 0xe000000) or
                ((dirty and 0x1c00) or ((dirty and 0x70) or 0x30000000) or (shifted and 0x70000) or (shifted and 0x380000) or (dirty and 0x1c00000))
        )
        // The overlay is emitted after the list in the same box, so while the loading flag is true
        // it covers the list and back icon with the overlay color and a centered spinner.
        if (shownState.getValue() as Boolean) {
            composer.startReplaceGroup(219330859)
            val overlayBackground = androidx.compose.foundation.a_2.b(fill, Color.overlayColor, rectangle)
            val overlayPolicy = BoxPolicies.measurePolicyFor(topStart, false)
            val overlayKeyHash = composer.compoundKeyHash.hashCode()
            val overlayLocals = composer.currentLocals()
            val overlayModifier = Materializer.materialize(composer, overlayBackground)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            CompositionOps.applySet(composer, overlayPolicy, setMeasurePolicy)
            CompositionOps.applySet(composer, overlayLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                com.appsflyer.internal.i_2.o(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
            }
            CompositionOps.applySet(composer, overlayModifier, setModifier)
            val center = Alignments.center
            LoadingIndicators.circular(
                androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center),
                    48f
                ),
                ColorUtils.rgb(195, 44, 89),
                4f,
                0L,
                0,
                composer,
                432,
                24
            )
            // Closes the overlay node; the shared end below closes whichever replace group ran.
            composer.end(true)
        } else {
            composer.startReplaceGroup(216405792)
        }
        composer.end(false)
        // The host view comes last in the box, so snackbars are drawn above the overlay; its
        // content lambda is built from the same host.
        SnackbarComposables.SnackbarHostView(
            null,
            snackbarHost,
            ComposableLambdas.create(1084834283, NotificationComposer(snackbarHost, 3), composer),
            composer,
            384,
            1
        )
        val context = composer.consume(LocalContext) as Context
        // The load effect is rebuilt when the context or host changes and receives the loading
        // state as a read-only State, the same object the overlay reads; it is launched under the
        // key Unit.
        val effectChanged = composer.changedInstance(context) or composer.changed(snackbarHost)
        var loadEffect = composer.rememberedValue()
        if (effectChanged || loadEffect === empty) {
            loadEffect = WorkoutSuspendLambda(context, snackbarHost, shownState, 22)
            composer.updateRememberedValue(loadEffect)
        }
        CompositionOps.launchEffect(composer, Unit, loadEffect as Function2<Any?, Any?, Any?>)
        // Closes the outer background box.
        composer.end(true)
        restartModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart replays with the full ActivityTemplateJson, not the config passed down to
        // the list.
        restartScope.block = WorkoutScreenRestart(
            restartModifier,
            workoutViewModel,
            activityTemplate,
            listState,
            onBack,
            onStartClick,
            onJoinClick,
            onStickerClick,
            changed
        )
    }
}
