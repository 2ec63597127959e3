/*
 * Shows a step-by-step guide screen built from explicit composer calls. onCreateView hands a
 * composable lambda to f_2.s. SubscribeGuideContent remembers a player controller, its player
 * state and seven int holders, feeds them to a LevelUpdater effect, and passes them to a
 * ContentLambda laid out in an inset-aware ConstraintsBox. Seven renderStepN methods each take one
 * int holder and a scale. Each reads the holder's frame, returns early once the frame passes that
 * step's last value, and otherwise drives up to three float animations from a transition of that
 * frame; those values reach the drawn text or image only through remembered layer lambdas. Every
 * group start must be matched by an end in the same order, and remembered slots are read by
 * position, so reordering calls shifts the slots that later calls expect.
 */
package life.enerjoy.justfit.module.subscribe.guide

import coil.request.currentLocals
import coil.request.changedFloat
import coil.request.end
import coil.request.shouldExecute
import coil.request.block
import coil.request.frame
import observation.readObserver
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.AnimationSpecs
import androidx.compose.animation.core.CubicBezierEasing
import animation.Interpolators
import animation.TransitionKit
import annotated.StyledStrings
import app.billing.SharedUtils
import brush.BrushFactory
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import composable.ComposableLambda
import composable.ComposableLambdaFactory
import app.animation3.LevelUpdater
import app.fragment.TrackedFragment
import graphics.ColorUtils
import graphics.ColorValues
import graphics.black
import graphics.white
import graphics.withAlpha
import graphics.Shadow
import image.ImageKit
import insets.ScreenModifiers
import layer.ModifierLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnLayout
import layout.ConstraintsBox
import layout.RowLayout
import layout.Weighting
import material.RepeatMode
import app.ui.graphics.TextComposable
import node.UiNode
import observation.SnapshotObservation
import player.UiHelpers
import app.provider.SingletonProvider
import app.home.loader.StringRepository
import app.ui2.StringResources
import restart.FragmentRestarter
import coil.request.AnimationController
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import androidx.compose.runtime.State
import hh.ComposeLambda
import app.style.AppTextStyles
import app.subscribe.DiscountViewModel
import app.dispatch2.TextStyle2
import textstyle.TextAligns
import ui.Alignments
import ui.ComposedModifier
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import videoguide.ContentLambda
import videoguide.OffsetModifierLambda
import videoguide.StepRestarter
import videoguide.StepStateReader
import videoguide.TransitionStateReader
import videoguide.ViewModelProducer
import viewmodel.ViewModelDelegate
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color

/**
 * Fragment whose UI comes entirely from composer code. Besides the view model delegate and the
 * design constants it declares no fields, so frame progress lives in the seven int holders
 * remembered inside SubscribeGuideContent and handed to the step renderers as parameters.
 */
class SubscribeGuideVideoFragment : TrackedFragment() {
    /**
     * Fixed name returned from the getName2 override. It depends on neither arguments nor state,
     * so every instance returns "SubscribeGuideVideo".
     */
    override fun getName2(): String =
        "SubscribeGuideVideo"

    /**
     * Resolves a DiscountViewModel through ViewModelDelegate with three producers built on this
     * fragment, tagged 0, 2 and 1. The order of the three producers follows ViewModelDelegate's
     * parameter order, so keep them in the order written.
     */
    @JvmField
    val viewModelDelegate: ViewModelDelegate = ViewModelDelegate(DiscountViewModel::class, ViewModelProducer(this, 0), ViewModelProducer(this, 2), ViewModelProducer(this, 1))

    // 设计稿尺寸
    @JvmField
    val designWidth = 1124f
    /**
     * With designWidth this gives a design canvas of 1124 by 2436. The renderers multiply
     * design-space lengths by scale before passing them on, so at scale 0.5 the width-based slide
     * distance 1124 × 1.5 becomes 843.
     */
    @JvmField
    val designHeight = 2436f

    /**
     * Design-unit value that, times scale and through c_2.y, fills the second numeric argument of
     * h0 for the title texts of steps 1, 4, 5 and 6. At scale 0.5 the product is 120.
     */
    @JvmField
    val cardHeight = 240f

    /**
     * Design-unit value that the code names padding or horizontalPadding. Times scale, it fills
     * the first and third numeric h0 arguments around the text of all seven steps, so scale 0.25
     * gives 16.5 for each.
     */
    @JvmField
    val baseUnit = 66f

    /**
     * Times scale, it fills the second numeric h0 argument of the step 4 column modifier; the
     * first and third come from sidePadding, which is 24 × scale. At scale 0.5 this value is 640.
     */
    @JvmField
    val videoHeight = 1280f
    /**
     * Used as textOffset in step 4. Times scale, it fills the second numeric h0 argument of the
     * second text in each row, so at scale 0.5 those texts get 325, while the first text in each
     * row has no modifier at all.
     */
    @JvmField
    val textBlockHeight = 650f
    /**
     * Step 4 uses this only as rowFontSize. 55 × scale, passed through c_2.t, is the size handed
     * to all four row text styles, e.g. 27.5 at scale 0.5.
     */
    @JvmField
    val footerOffset = 55f

    /**
     * Setup beyond the superclass call is limited to that argument read. View model access goes
     * through viewModelDelegate, and the screen is built in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 读取 UseNavigation 参数，结果未被使用
        arguments?.getBoolean("UseNavigation", true)
    }

    /**
     * Builds the view from the required context and a ComposableLambda keyed 574063634 that wraps
     * ComposeLambda(this, 3). requireContext throws when the fragment is not attached, so this
     * relies on the fragment lifecycle calling it after attach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = requireContext()
        return f_2.s(context, ComposableLambda(574063634, ComposeLambda(this, 3), true))
    }

    /**
     * Root content, run inside an explicit restart group. When the composer lets it execute, it
     * remembers the player and seven int holders, starts a LevelUpdater effect, lays out
     * ContentLambda and installs a back action; otherwise it skips to the group end and keeps what
     * was composed before.
     */
    fun SubscribeGuideContent(modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1401611973)
        // Combines the caller's changed bits with 6, and with 32 or 16 depending on whether this
        // fragment instance changed. For example, changed = 0 with an unchanged instance gives 0 |
        // 6 | 16 = 22.
        val dirty = changed or 6 or (if (composer.changedInstance(this)) 32 else 16)
        val resultModifier: Modifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The controller comes from UiHelpers.rememberPlayer. Its player() result goes into
            // ComposeRuntime.rememberState, and that state object is both the value compared below
            // when deciding to rebuild the effect and the source of the effect's key.
            val playerController = UiHelpers.rememberPlayer(composer)
            val exoPlayerState = ComposeRuntime.rememberState(playerController.player(), composer)
            val empty = ComposerDefaults.empty

            // Seven int holders are remembered in a fixed order, each created as
            // AnimationController(0) only while its slot is empty. rememberedValue reads slots by
            // position, so adding, removing or reordering one of these blocks changes which holder
            // every later call receives.
            var animationController = composer.rememberedValue()
            if (animationController === empty) {
                animationController = AnimationController(0)
                composer.updateRememberedValue(animationController)
            }
            // The cast relies on AnimationController being a MutableIntState. The same holder
            // object stays in its slot across recompositions, so the effect and the content lambda
            // below both see the same seven objects.
            val controller = animationController as MutableIntState

            var animationController2 = composer.rememberedValue()
            if (animationController2 === empty) {
                animationController2 = AnimationController(0)
                composer.updateRememberedValue(animationController2)
            }
            val controller2 = animationController2 as MutableIntState
            var animationController3 = composer.rememberedValue()
            if (animationController3 === empty) {
                animationController3 = AnimationController(0)
                composer.updateRememberedValue(animationController3)
            }
            val controller3 = animationController3 as MutableIntState
            var animationController4 = composer.rememberedValue()
            if (animationController4 === empty) {
                animationController4 = AnimationController(0)
                composer.updateRememberedValue(animationController4)
            }
            val controller4 = animationController4 as MutableIntState
            var animationController5 = composer.rememberedValue()
            if (animationController5 === empty) {
                animationController5 = AnimationController(0)
                composer.updateRememberedValue(animationController5)
            }
            val controller5 = animationController5 as MutableIntState
            var animationController6 = composer.rememberedValue()
            if (animationController6 === empty) {
                animationController6 = AnimationController(0)
                composer.updateRememberedValue(animationController6)
            }
            val controller6 = animationController6 as MutableIntState
            var animationController7 = composer.rememberedValue()
            if (animationController7 === empty) {
                animationController7 = AnimationController(0)
                composer.updateRememberedValue(animationController7)
            }
            val controller7 = animationController7 as MutableIntState
            // Read before the effect so that the current player value can be passed along with the
            // updater to launchedEffect.
            val playerValue = exoPlayerState.value
            // The updater is rebuilt when composer.changed reports a new player state object or
            // the slot is empty. Otherwise the LevelUpdater built earlier, holding the same seven
            // holders, is reused.
            val stateChanged = composer.changed(exoPlayerState)
            var effect = composer.rememberedValue()
            if (stateChanged || effect === empty) {
                // The holders are passed in the same order as to ContentLambda below, so the n-th
                // holder is the same object for both. The last argument is null.
                val updater = LevelUpdater(exoPlayerState, controller, controller2, controller3, controller4, controller5, controller6, controller7, null)
                composer.updateRememberedValue(updater)
                effect = updater
            }
            // The updater is handed over as a Function2 together with playerValue. The unchecked
            // cast fails at runtime if the remembered object is not a two-argument function.
            ComposeRuntime.launchedEffect(composer, playerValue, effect as Function2<*, *, *>)
            // The body is a ContentLambda remembered under key -635960687, carrying this fragment,
            // the player controller and all seven holders. It is placed by ConstraintsBox.layout
            // inside a modifier from ScreenModifiers.withInsets.
            ConstraintsBox.layout(
                ScreenModifiers.withInsets(androidx.compose.foundation.layout.d_2.c),
                null,
                ComposableLambdaFactory.rememberLambda(-635960687, ContentLambda(this, playerController, controller, controller2, controller3, controller4, controller5, controller6, controller7), composer),
                composer,
                3072,
                6
            )
            // SingletonProvider(12) is created once and kept for as long as this group stays
            // composed, because its slot is filled only when empty.
            var backAction = composer.rememberedValue()
            if (backAction === empty) {
                backAction = SingletonProvider(12)
                composer.updateRememberedValue(backAction)
            }
            // composeBackHandler receives false, the remembered action cast to Function0, and
            // flags 48 and 1. Reusing the same action object keeps that argument identical across
            // recompositions.
            SharedUtils.composeBackHandler(false, backAction as Function0<*>, composer, 48, 1)
            // When the body ran, the restart block is given ModifierCompanion.instance. When the
            // body was skipped, it is given the modifier passed in, so a restart re-invokes this
            // method with one of those two.
            resultModifier = ModifierCompanion.instance
        } else {
            // Skipping leaves the previously composed children and remembered holders untouched;
            // nothing is created again.
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        // The restart group must be closed on both paths. A non-null scope stores a
        // FragmentRestarter built from this fragment, the chosen modifier, the original changed
        // bits and tag 26.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = FragmentRestarter(this, resultModifier, changed, 26)
        }
    }

    /**
     * First step, frames 0 to 2. Three values animate: 52 × scale to 0 at 833, 0.01 to 1 at 833,
     * and 0 to -1.5 × designWidth × scale at 300. Frames 1 and 2 show a gradient text that carries
     * all three through OffsetModifierLambda. Frame 0 still runs the animations but draws no text.
     */
    fun renderStep1(
        anim1: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        // boxScope is taken from b_2.a, and its a(...) call is used below to attach an alignment
        // to the text modifier.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(-2093867302)
        // Dirty adds 256 or 128 for scale and 2048 or 1024 for this instance. The holder parameter
        // contributes no bits; its frame is read as state inside the body instead.
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        // Runs the body unless shouldExecute decides otherwise. For example, changed 0 with
        // unchanged scale and instance gives 128 | 1024 = 1152; 1152 and 0x493 is 1152, which
        // differs from 1170, so the second value passed is true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim1.frame >= 3) {
                // The restart group opened above has to be closed before this early return. The
                // scope still receives a StepRestarter, with tag 6 rather than the tag 7 used on
                // the normal path, so it keeps a block even though nothing is drawn.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim1, scale, changed, 6)
                }
                return
            }
            // The transition is driven by the holder's current frame. With the early return above,
            // every start and end value below is computed from frame 0, 1 or 2.
            val state = TransitionKit.updateTransition(anim1.frame, null, composer, 0, 2)
            // currentState is read through stateHolder.current() three times, once for each
            // animated value.
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                // Outside seeking, the current value is remembered under key 1666599280. It is
                // re-read only when composer.changed(state) is true or the slot is empty.
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        // Restoring inside finally puts the previous observer back even if
                        // current() throws, so later reads in this composition are tracked again.
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                // While seeking, the value is read fresh on each pass and nothing is remembered.
                // The empty replace group 1666853325 keeps this path's group shape distinct from
                // the remembered path.
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            // The transition values are boxed as Any, so the cast goes through Number. A
            // non-Number value would throw ClassCastException here.
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(1006674789)
            // Frame 0 gives 52 × scale and frames 1 and 2 give 0, e.g. 26 at scale 0.5. The same
            // key 1006674789 is used for the end value below, so both calculations produce the
            // same group shape.
            val p1Start = if (player1 == 0) 52 * scale else 0f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                // A derived state over TransitionStateReader index 0 supplies the target side. It
                // is rebuilt only when the transition object changes or the slot is empty.
                targetState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 0))
                composer.updateRememberedValue(targetState1)
            }
            // The target value is read from the derived state and cast through Number, just like
            // the current value.
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(1006674789)
            // End value by the same rule as the start: 52 × scale only when the target frame is 0.
            val p1End = if (player1_2 == 0) 52 * scale else 0f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                // Index 1 gives a second derived state. Its value is read on the next line and
                // then dropped, so the read is its only use.
                segmentState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 1))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(-186675335)
            // 833 with the cubic easing through (0.33, 0) and (0.67, 1). The spec is created
            // inside its own replace group but is not remembered, so a new spec object is built on
            // each pass.
            val animSpec = AnimationSpecs.tween<Float>(833, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            // p1Anim animates between p1Start and p1End under that spec. In this method it is only
            // passed to composer.changed and OffsetModifierLambda.
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animSpec, typeConverter, composer, 0)

            // --- Player 2 ---
            var current2: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current2 = composer.rememberedValue()
                if (transitionChanged || current2 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current2 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current2)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current2 = stateHolder.current()
            }
            val player2 = (current2 as Number).toInt()
            composer.startReplaceGroup(-652361836)
            // 0.01 at frame 0 and 1 at frames 1 and 2; the start is 0.01 rather than 0, so the
            // value stays above zero.
            val p2Start = if (player2 == 0) 0.01f else 1f
            composer.end(false)
            val targetChanged2 = composer.changed(state)
            var targetState2 = composer.rememberedValue()
            if (targetChanged2 || targetState2 === empty) {
                // Indices 2 and 3 serve the second value. Across steps 1 to 6,
                // TransitionStateReader indices 0 to 29 are each used exactly once.
                targetState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 2))
                composer.updateRememberedValue(targetState2)
            }
            val player2_2 = ((targetState2 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-652361836)
            // End value by the same 0.01-or-1 rule, using the target read from index 2.
            val p2End = if (player2_2 == 0) 0.01f else 1f
            composer.end(false)
            val segmentChanged2 = composer.changed(state)
            var segmentState2 = composer.rememberedValue()
            if (segmentChanged2 || segmentState2 === empty) {
                segmentState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 3))
                composer.updateRememberedValue(segmentState2)
            }
            (segmentState2 as State<Any?>).value
            composer.startReplaceGroup(694616320)
            // Same 833 spec and easing as the first value, built in its own replace group,
            // 694616320.
            val animSpec2 = AnimationSpecs.tween<Float>(833, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p2Anim = TransitionKit.animate(state, p2Start, p2End, animSpec2, typeConverter, composer, 0)

            // --- Player 3 ---
            var current3: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current3 = composer.rememberedValue()
                if (transitionChanged || current3 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current3 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current3)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current3 = stateHolder.current()
            }
            val player3 = (current3 as Number).toInt()
            composer.startReplaceGroup(1422001606)
            // -designWidth × scale × 1.5 on frame 2 and 0 on frames 0 and 1, e.g. -843 at scale
            // 0.5 or -1686 at scale 1.
            val p3Start = if (player3 == 2) -designWidth * scale * 1.5f else 0f
            composer.end(false)
            val targetChanged3 = composer.changed(state)
            var targetState3 = composer.rememberedValue()
            if (targetChanged3 || targetState3 === empty) {
                targetState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 4))
                composer.updateRememberedValue(targetState3)
            }
            // The target from index 4 feeds the same rule, so the end value is the large negative
            // one whenever the target frame is 2.
            val player3_2 = ((targetState3 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(1422001606)
            val p3End = if (player3_2 == 2) -designWidth * scale * 1.5f else 0f
            composer.end(false)
            val segmentChanged3 = composer.changed(state)
            var segmentState3 = composer.rememberedValue()
            if (segmentChanged3 || segmentState3 === empty) {
                segmentState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 5))
                composer.updateRememberedValue(segmentState3)
            }
            (segmentState3 as State<Any?>).value
            composer.startReplaceGroup(228651482)
            // 300 with Interpolators.defaultEasing, much shorter than the 833 of the first two
            // values.
            val animSpec3 = AnimationSpecs.tween<Float>(300, 2, Interpolators.defaultEasing)
            composer.end(false)
            val p3Anim = TransitionKit.animate(state, p3Start, p3End, animSpec3, typeConverter, composer, 0)

            // Text exists only for frames 1 and 2. Frame 0 takes the else branch, which opens an
            // empty replace group so that the shared end below always has a group to close.
            if (anim1.frame in 1..2) {
                composer.startReplaceGroup(1705569412)
                // The text comes from a string resource looked up through StringResources with
                // flag 6.
                val str1 = StringResources.getStringRes(2131953096, 6, composer)
                val staticModifier = androidx.compose.foundation.layout.d_2.c(ModifierCompanion.instance, 1f)
                val padding = baseUnit
                // The base comes from d_2.c with 1f. h0 then gets baseUnit × scale in the first
                // and third slots and cardHeight × scale in the second, each through c_2.y, plus
                // mask 8; boxScope.a adds topCenter. At scale 0.5 the three values are 33, 120 and
                // 33.
                val animModifier = boxScope.a(
                    com.bumptech.glide.d_2.h0(staticModifier, c_2.y(padding * scale, composer), c_2.y(cardHeight * scale, composer), c_2.y(padding * scale, composer), 0f, 8),
                    Alignments.topCenter
                )
                // All three changed() calls run on every pass, because or on Booleans evaluates
                // both sides. Each call therefore uses its slot every time, and the lambda is
                // rebuilt when any of the three values differs.
                val layerChanged = composer.changed(p1Anim) or composer.changed(p2Anim) or composer.changed(p3Anim)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === empty) {
                    // OffsetModifierLambda takes the three animated values and tag 0; step 3
                    // builds the same type with tag 1.
                    layer = OffsetModifierLambda(p1Anim, p2Anim, p3Anim, 0)
                    composer.updateRememberedValue(layer)
                }
                // The aligned modifier and the remembered lambda are both passed to a_2.a, and its
                // result becomes the text's modifier.
                val modifier = androidx.compose.ui.graphics.a_2.a(animModifier, layer as Function1<*, *>)
                val bodyStyle = AppTextStyles.bodyStyle
                // Font size is 99 × scale through c_2.t, e.g. 49.5 at scale 0.5.
                val fontSize = c_2.t(99 * scale, composer)
                // Two fixed ARGB values become ColorValues for BrushFactory.fromColors. The
                // resulting brush goes into a copy of the body style together with the font size
                // and mask 33554426.
                val colors = listOf(ColorValues(ColorUtils.fromArgb(4294911871L)), ColorValues(ColorUtils.fromArgb(4293598750L)))
                TextComposable.text(str1, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copyWithBrush(bodyStyle, BrushFactory.fromColors(colors), fontSize, 0L, 33554426), composer, 0, 0, 65532)
            } else {
                composer.startReplaceGroup(1691975912)
            }
            // This single end closes whichever replace group the if or the else opened, so each
            // branch must keep opening exactly one.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        // Normal exit: a non-null scope gets StepRestarter tag 7. A null scope means no block is
        // stored.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        endRestartGroup.block = StepRestarter(this, anim1, scale, changed, 7)
    }

    /**
     * Second step, limited to frames 0 and 1. Two values animate over 600 with the (0.33, 0, 0.67,
     * 1) easing: 50 × scale to 0, and 0 to 1. Frame 1 shows a large white centred text with a
     * shadow, carried through a RepeatMode layer lambda.
     */
    fun renderStep2(
        anim2: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(1539510521)
        // Same dirty scheme as the other steps: 256 or 128 for scale, and 2048 or 1024 for the
        // instance.
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim2.frame >= 2) {
                // With the limit at 2, frame 1 is the last frame drawn; the early scope gets tag
                // 4.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim2, scale, changed, 4)
                }
                return
            }
            // The transition runs over frames 0 and 1 only, so each rule below chooses between
            // just two values.
            val state = TransitionKit.updateTransition(anim2.frame, null, composer, 0, 2)
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(-1806397819)
            // 50 × scale at frame 0 and 0 at frame 1, e.g. 25 at scale 0.5. Unlike steps 1 and 3,
            // this step has no third value.
            val p1Start = if (player1 == 0) 50 * scale else 0f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                // Indices 6 and 7 belong to this step's first value, following the 0 to 5 used by
                // step 1.
                targetState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 6))
                composer.updateRememberedValue(targetState1)
            }
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-1806397819)
            val p1End = if (player1_2 == 0) 50 * scale else 0f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                segmentState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 7))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(1295219353)
            // 600 with the same cubic easing as step 1 but shorter than its 833.
            val animSpec = AnimationSpecs.tween<Float>(600, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animSpec, typeConverter, composer, 0)

            // --- Player 2 ---
            var current2: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current2 = composer.rememberedValue()
                if (transitionChanged || current2 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current2 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current2)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current2 = stateHolder.current()
            }
            val player2 = (current2 as Number).toInt()
            composer.startReplaceGroup(-552069998)
            // Exactly 0 at frame 0 here, whereas step 1 starts its second value at 0.01.
            val p2Start = if (player2 == 0) 0f else 1f
            composer.end(false)
            val targetChanged2 = composer.changed(state)
            var targetState2 = composer.rememberedValue()
            if (targetChanged2 || targetState2 === empty) {
                targetState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 8))
                composer.updateRememberedValue(targetState2)
            }
            val player2_2 = ((targetState2 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-552069998)
            val p2End = if (player2_2 == 0) 0f else 1f
            composer.end(false)
            val segmentChanged2 = composer.changed(state)
            var segmentState2 = composer.rememberedValue()
            if (segmentChanged2 || segmentState2 === empty) {
                segmentState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 9))
                composer.updateRememberedValue(segmentState2)
            }
            (segmentState2 as State<Any?>).value
            composer.startReplaceGroup(794908158)
            val animSpec2 = AnimationSpecs.tween<Float>(600, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p2Anim = TransitionKit.animate(state, p2Start, p2End, animSpec2, typeConverter, composer, 0)

            // Text appears only at frame 1, the only frame past 0 that the early return lets
            // through.
            if (anim2.frame == 1) {
                composer.startReplaceGroup(1898132519)
                val str2 = StringResources.getStringRes(2131953097, 6, composer)
                val staticModifier2 = androidx.compose.foundation.layout.d_2.c(ModifierCompanion.instance, 1f)
                // Here padding already includes scale, so c_2.y receives 66 × scale directly. h0
                // gets it in the first and third slots, 0 in the second and mask 10, and the
                // modifier is then centre-aligned.
                val padding = baseUnit * scale
                val animModifier2 = boxScope.a(
                    com.bumptech.glide.d_2.h0(staticModifier2, c_2.y(padding, composer), 0f, c_2.y(padding, composer), 0f, 10),
                    Alignments.center
                )
                val layerChanged = composer.changed(p1Anim) or composer.changed(p2Anim)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === empty) {
                    // RepeatMode is built with p1Anim, p2Anim and tag 2 and used as a Function1
                    // layer lambda; step 6 uses tag 1 and step 7 tag 3 with the same type.
                    layer = RepeatMode(p1Anim, p2Anim, 2)
                    composer.updateRememberedValue(layer)
                }
                val modifier2 = androidx.compose.ui.graphics.a_2.a(animModifier2, layer as Function1<*, *>)
                val bodyStyle = AppTextStyles.bodyStyle
                // Font size 150 × scale; at scale 0.5 that is 75.
                val fontSize = c_2.t(150 * scale, composer)
                // White body style with a Shadow of 24 × scale in black at alpha 0.38, the
                // argument 3 and mask 16736252. Step 3 builds an identical style.
                TextComposable.text(str2, modifier2, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodyStyle, Color.white, fontSize, null, null, 0L, null,
                        Shadow(24 * scale, 2, Color.withAlpha(0.38f, Color.black)), 3, 0L,
                        null, null, null, 16736252), composer, 0, 0, 65532)
            } else {
                composer.startReplaceGroup(1882520361)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        // Normal exit stores StepRestarter tag 5, paired with the early tag 4.
        endRestartGroup.block = StepRestarter(this, anim2, scale, changed, 5)
    }

    /**
     * Third step, frames 0 to 2. It follows step 1's three-value pattern with 600 for the first
     * two values and 499 for the third, and shows a white, centred, shadowed text on frames 1 and
     * 2.
     */
    fun renderStep3(
        anim3: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(877921048)
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim3.frame >= 3) {
                // Frames 3 and above close the restart group early with tag 10.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim3, scale, changed, 10)
                }
                return
            }
            val state = TransitionKit.updateTransition(anim3.frame, null, composer, 0, 2)
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(-324503131)
            // 50 × scale at frame 0 and 0 at frames 1 and 2, e.g. 25 at scale 0.5.
            val p1Start = if (player1 == 0) 50 * scale else 0f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                targetState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 10))
                composer.updateRememberedValue(targetState1)
            }
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-324503131)
            val p1End = if (player1_2 == 0) 50 * scale else 0f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                segmentState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 11))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(-1517853255)
            val animSpec = AnimationSpecs.tween<Float>(600, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animSpec, typeConverter, composer, 0)

            // --- Player 2 ---
            var current2: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current2 = composer.rememberedValue()
                if (transitionChanged || current2 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current2 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current2)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current2 = stateHolder.current()
            }
            val player2 = (current2 as Number).toInt()
            composer.startReplaceGroup(-451778160)
            // 0 at frame 0 and 1 at frames 1 and 2.
            val p2Start = if (player2 == 0) 0f else 1f
            composer.end(false)
            val targetChanged2 = composer.changed(state)
            var targetState2 = composer.rememberedValue()
            if (targetChanged2 || targetState2 === empty) {
                targetState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 12))
                composer.updateRememberedValue(targetState2)
            }
            val player2_2 = ((targetState2 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-451778160)
            val p2End = if (player2_2 == 0) 0f else 1f
            composer.end(false)
            val segmentChanged2 = composer.changed(state)
            var segmentState2 = composer.rememberedValue()
            if (segmentChanged2 || segmentState2 === empty) {
                segmentState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 13))
                composer.updateRememberedValue(segmentState2)
            }
            (segmentState2 as State<Any?>).value
            composer.startReplaceGroup(895199996)
            val animSpec2 = AnimationSpecs.tween<Float>(600, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p2Anim = TransitionKit.animate(state, p2Start, p2End, animSpec2, typeConverter, composer, 0)

            // --- Player 3 ---
            var current3: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current3 = composer.rememberedValue()
                if (transitionChanged || current3 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current3 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current3)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current3 = stateHolder.current()
            }
            val player3 = (current3 as Number).toInt()
            composer.startReplaceGroup(90823686)
            // -designWidth × scale × 1.5 only on frame 2, e.g. -1686 at scale 1; frames 0 and 1
            // keep 0.
            val p3Start = if (player3 == 2) -designWidth * scale * 1.5f else 0f
            composer.end(false)
            val targetChanged3 = composer.changed(state)
            var targetState3 = composer.rememberedValue()
            if (targetChanged3 || targetState3 === empty) {
                targetState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 14))
                composer.updateRememberedValue(targetState3)
            }
            val player3_2 = ((targetState3 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(90823686)
            val p3End = if (player3_2 == 2) -designWidth * scale * 1.5f else 0f
            composer.end(false)
            val segmentChanged3 = composer.changed(state)
            var segmentState3 = composer.rememberedValue()
            if (segmentChanged3 || segmentState3 === empty) {
                segmentState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 15))
                composer.updateRememberedValue(segmentState3)
            }
            (segmentState3 as State<Any?>).value
            composer.startReplaceGroup(-1102526438)
            // 499 with defaultEasing, longer than the 300 that step 1 uses for its third value.
            val animSpec3 = AnimationSpecs.tween<Float>(499, 2, Interpolators.defaultEasing)
            composer.end(false)
            val p3Anim = TransitionKit.animate(state, p3Start, p3End, animSpec3, typeConverter, composer, 0)

            if (anim3.frame in 1..2) {
                composer.startReplaceGroup(2091427536)
                val str3 = StringResources.getStringRes(2131953098, 6, composer)
                val staticModifier3 = androidx.compose.foundation.layout.d_2.c(ModifierCompanion.instance, 1f)
                val padding = baseUnit
                // padding here is unscaled baseUnit, and scale is applied inside each c_2.y
                // argument. The second slot is 0, the mask is 10, and the modifier is
                // centre-aligned.
                val animModifier3 = boxScope.a(
                    com.bumptech.glide.d_2.h0(staticModifier3, c_2.y(padding * scale, composer), 0f, c_2.y(padding * scale, composer), 0f, 10),
                    Alignments.center
                )
                val layerChanged = composer.changed(p1Anim) or composer.changed(p2Anim) or composer.changed(p3Anim)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === empty) {
                    // Same OffsetModifierLambda type as step 1, but with tag 1.
                    layer = OffsetModifierLambda(p1Anim, p2Anim, p3Anim, 1)
                    composer.updateRememberedValue(layer)
                }
                val modifier3 = androidx.compose.ui.graphics.a_2.a(animModifier3, layer as Function1<*, *>)
                val bodyStyle = AppTextStyles.bodyStyle
                val fontSize = c_2.t(150 * scale, composer)
                TextComposable.text(str3, modifier3, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodyStyle, Color.white, fontSize, null, null, 0L, null,
                        Shadow(24 * scale, 2, Color.withAlpha(0.38f, Color.black)), 3, 0L,
                        null, null, null, 16736252), composer, 0, 0, 65532)
            } else {
                composer.startReplaceGroup(2073527082)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        // Normal exit uses tag 11.
        endRestartGroup.block = StepRestarter(this, anim3, scale, changed, 11)
    }

    /**
     * Fourth step, frames 0 to 3. A styled title carries the first value (designWidth × scale ×
     * 1.5 to 0). A column of two text rows carries the second value, which is 1 only at frame 2.
     * The whole box carries the third value, which goes negative at frame 3. Unlike the other
     * steps, it opens its own layout nodes for a box, a column and two rows.
     */
    fun renderStep4(
        anim4: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(216331575)
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim4.frame >= 4) {
                // Frames 4 and above end early with tag 0.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim4, scale, changed, 0)
                }
                return
            }
            val state = TransitionKit.updateTransition(anim4.frame, null, composer, 0, 2)
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(96825540)
            // designWidth × scale × 1.5 at frame 0 and 0 at frames 1 to 3; at scale 0.5 that is
            // 843.
            val p1Start = if (player1 != 1 && player1 != 2 && player1 != 3) designWidth * scale * 1.5f else 0f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                targetState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 16))
                composer.updateRememberedValue(targetState1)
            }
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(96825540)
            val p1End = if (player1_2 != 1 && player1_2 != 2 && player1_2 != 3) designWidth * scale * 1.5f else 0f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                segmentState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 17))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(24834352)
            // 667 with the (0.7, 0, 0.34, 1) easing, the same curve used by step 6's first value
            // and by step 5 except at frame 2.
            val animSpec = AnimationSpecs.tween<Float>(667, 2, CubicBezierEasing(0.7f, 0f, 0.34f, 1f))
            composer.end(false)
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animSpec, typeConverter, composer, 0)

            // --- Player 2 ---
            var current2: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current2 = composer.rememberedValue()
                if (transitionChanged || current2 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current2 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current2)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current2 = stateHolder.current()
            }
            val player2 = (current2 as Number).toInt()
            composer.startReplaceGroup(-915910154)
            // 1 only at frame 2 and 0 at frames 0, 1 and 3, so this value goes up on entering
            // frame 2 and comes back down on frame 3.
            val p2Start = if (player2 == 2) 1f else 0f
            composer.end(false)
            val targetChanged2 = composer.changed(state)
            var targetState2 = composer.rememberedValue()
            if (targetChanged2 || targetState2 === empty) {
                targetState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 18))
                composer.updateRememberedValue(targetState2)
            }
            val player2_2 = ((targetState2 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-915910154)
            val p2End = if (player2_2 == 2) 1f else 0f
            composer.end(false)
            val segmentChanged2 = composer.changed(state)
            var segmentState2 = composer.rememberedValue()
            if (segmentChanged2 || segmentState2 === empty) {
                segmentState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 19))
                composer.updateRememberedValue(segmentState2)
            }
            (segmentState2 as State<Any?>).value
            composer.startReplaceGroup(744941666)
            // defaultEasing is shared by the 417 spec here and the 530 spec of the third value.
            val defaultEasing = Interpolators.defaultEasing
            val animSpec3 = AnimationSpecs.tween<Float>(417, 2, defaultEasing)
            composer.end(false)
            val p2Anim = TransitionKit.animate(state, p2Start, p2End, animSpec3, typeConverter, composer, 0)

            // --- Player 3 ---
            var current3: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current3 = composer.rememberedValue()
                if (transitionChanged || current3 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current3 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current3)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current3 = stateHolder.current()
            }
            val player3 = (current3 as Number).toInt()
            composer.startReplaceGroup(-1497909866)
            // -designWidth × scale × 1.5 only at frame 3, e.g. -843 at scale 0.5.
            val p3Start = if (player3 == 3) -designWidth * scale * 1.5f else 0f
            composer.end(false)
            val targetChanged3 = composer.changed(state)
            var targetState3 = composer.rememberedValue()
            if (targetChanged3 || targetState3 === empty) {
                targetState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 20))
                composer.updateRememberedValue(targetState3)
            }
            val player3_2 = ((targetState3 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-1497909866)
            val p3End = if (player3_2 == 3) -designWidth * scale * 1.5f else 0f
            composer.end(false)
            val segmentChanged3 = composer.changed(state)
            var segmentState3 = composer.rememberedValue()
            if (segmentChanged3 || segmentState3 === empty) {
                segmentState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 21))
                composer.updateRememberedValue(segmentState3)
            }
            (segmentState3 as State<Any?>).value
            composer.startReplaceGroup(-1731553622)
            val animSpec4 = AnimationSpecs.tween<Float>(530, 2, defaultEasing)
            composer.end(false)
            val p3Anim = TransitionKit.animate(state, p3Start, p3End, animSpec4, typeConverter, composer, 0)

            // Frames 1 to 3 compose the box. Frame 0 opens the empty replace group -2030851125
            // instead, which the shared end at the bottom closes.
            if (anim4.frame in 1..3) {
                composer.startReplaceGroup(-2010462177)
                // StyledStrings.combine builds the title from two resource ids.
                val str4 = StyledStrings.combine(2131953103, 2131953104, composer)
                val alignment = Alignments.topCenter
                val modifierCompanion = ModifierCompanion.instance
                // The box modifier is boxScope.a with topCenter, passed through d_2.c with 1f and
                // then combined with ModifierLambda(p3Anim, 2), so the box as a whole takes the
                // third value.
                val boxModifier = androidx.compose.foundation.layout.d_2.c(boxScope.a(modifierCompanion, alignment), 1f)
                val boxLayerChanged = composer.changed(p3Anim)
                var boxLayer = composer.rememberedValue()
                if (boxLayerChanged || boxLayer === empty) {
                    boxLayer = ModifierLambda(p3Anim, 2)
                    composer.updateRememberedValue(boxLayer)
                }
                val modifier4 = androidx.compose.ui.graphics.a_2.a(boxModifier, boxLayer as Function1<*, *>)
                // Box policy uses topStart and false. The key hash, current locals and
                // materialized modifier are read before the node opens, because they come from the
                // composer's current position.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ComposedModifier.materialize(composer, modifier4)
                val nodeFactory = UiNode.factory
                // A new node is created from UiNode.factory only while inserting; otherwise the
                // existing node is reused. The updates after it set policy, locals, key hash and
                // modifier, in that order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNode.setMeasurePolicy
                ComposeRuntime.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setLocals = UiNode.setLocals
                ComposeRuntime.updateNode(composer, boxLocals, setLocals)
                val setKeyHash = UiNode.setKeyHash
                // The key hash goes through i_2.o only on insertion or when the stored value
                // differs from boxKeyHash, so an unchanged hash costs only the comparison.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = UiNode.setModifier
                ComposeRuntime.updateNode(composer, boxMaterialized, setModifier)
                // The title modifier starts again from boxScope.a with topCenter. h0 then gets
                // baseUnit × scale, cardHeight × scale, baseUnit × scale, 0 and mask 8, followed
                // by d_2.c with 1f; at scale 1 the three values are 66, 240 and 66.
                val textBase = boxScope.a(modifierCompanion, alignment)
                val horizontalPadding = baseUnit * scale
                val textModifier = androidx.compose.foundation.layout.d_2.c(
                    com.bumptech.glide.d_2.h0(textBase, c_2.y(horizontalPadding, composer), c_2.y(cardHeight * scale, composer), c_2.y(horizontalPadding, composer), 0f, 8),
                    1f
                )
                val textLayerChanged = composer.changed(p1Anim)
                var textLayer = composer.rememberedValue()
                if (textLayerChanged || textLayer === empty) {
                    // The title takes the first value through ModifierLambda(p1Anim, 3), inside a
                    // box that already takes the third.
                    textLayer = ModifierLambda(p1Anim, 3)
                    composer.updateRememberedValue(textLayer)
                }
                val canvasModifier = androidx.compose.ui.graphics.a_2.a(textModifier, textLayer as Function1<*, *>)
                val boldStyle = AppTextStyles.boldStyle
                // Bold black title at 99 × scale, drawn with styledText and mask 16777212.
                val fontSize = c_2.t(99 * scale, composer)
                val black = Color.black
                TextComposable.styledText(str4, canvasModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyle2.copy(boldStyle, black, fontSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212), composer, 0, 0,
                    131068)
                // frame is read again for the inner choice: the column exists only at frames 2 and
                // 3, so frame 1 shows the title alone.
                val frame = anim4.frame
                if (frame in 2..3) {
                    composer.startReplaceGroup(410810324)
                    val columnBase = boxScope.a(modifierCompanion, alignment)
                    // sidePadding is 24 × scale for the first and third h0 slots, and videoHeight
                    // × scale goes in the second; at scale 0.5 that gives 12, 640 and 12. The
                    // column then gets ModifierLambda(p2Anim, 4).
                    val sidePadding = 24 * scale
                    val animModifier4 = androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(columnBase, c_2.y(sidePadding, composer), c_2.y(videoHeight * scale, composer), c_2.y(sidePadding, composer), 0f, 8),
                        1f
                    )
                    val columnLayerChanged = composer.changed(p2Anim)
                    var columnLayer = composer.rememberedValue()
                    if (columnLayerChanged || columnLayer === empty) {
                        columnLayer = ModifierLambda(p2Anim, 4)
                        composer.updateRememberedValue(columnLayer)
                    }
                    val modifier5 = androidx.compose.ui.graphics.a_2.a(animModifier4, columnLayer as Function1<*, *>)
                    // The column policy uses top arrangement, horizontal centring and flag 6. The
                    // column node reuses the box's nodeFactory and setter references.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = ComposedModifier.materialize(composer, modifier5)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateNode(composer, columnPolicy, setMeasurePolicy)
                    ComposeRuntime.updateNode(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        com.appsflyer.internal.i_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(composer, columnMaterialized, setModifier)

                    // Each row gets Weighting.weight with 1f and a start-arranged, vertically
                    // centred policy with flag 48.
                    val rowModifier = Weighting.weight(modifierCompanion, 1f)
                    val centerVertically = Alignments.centerVertically
                    val start = Arrangements.start
                    val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ComposedModifier.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
                    ComposeRuntime.updateNode(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        com.appsflyer.internal.i_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(composer, rowMaterialized, setModifier)
                    // In the first row, the first text has no modifier, and the second gets
                    // textBlockHeight × scale in h0's second slot with mask 13.
                    val str5 = StringResources.getStringRes(2131953099, 6, composer)
                    // rowFontSize is footerOffset × scale and goes through c_2.t separately for
                    // each of the four texts.
                    val rowFontSize = footerOffset * scale
                    val firstStyle = TextStyle2.copy(boldStyle, black, c_2.t(rowFontSize, composer), null, null, 0L, null, null, 0, 0L, null, null, null,
                        16777212)
                    // Both row texts use TextAligns.defaultAlign() and a bold black style. The
                    // trailing masks differ: 65022 for the text without a modifier and 65020 for
                    // the one with a modifier.
                    TextComposable.text(str5, null, 0L, 0L, null, 0L, null, TextAligns.defaultAlign(), 0L, 0, false, 0, 0, firstStyle, composer, 0, 0, 65022)
                    val str6 = StringResources.getStringRes(2131953101, 6, composer)
                    val textOffset = textBlockHeight
                    val secondModifier = com.bumptech.glide.d_2.h0(modifierCompanion, 0f, c_2.y(textOffset * scale, composer), 0f, 0f, 13)
                    val secondStyle = TextStyle2.copy(boldStyle, black, c_2.t(rowFontSize, composer), null, null, 0L, null, null, 0, 0L, null, null, null,
                        16777212)
                    TextComposable.text(str6, secondModifier, 0L, 0L, null, 0L, null, TextAligns.defaultAlign(), 0L, 0, false, 0, 0, secondStyle, composer, 0, 0, 65020)
                    // end(true) closes the first row node before the second row node starts.
                    composer.end(true)

                    val secondRowModifier = Weighting.weight(modifierCompanion, 1f)
                    val secondRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
                    val secondRowKeyHash = composer.compoundKeyHash.hashCode()
                    val secondRowLocals = composer.currentLocals()
                    val secondRowMaterialized = ComposedModifier.materialize(composer, secondRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateNode(composer, secondRowPolicy, setMeasurePolicy)
                    ComposeRuntime.updateNode(composer, secondRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
                        com.appsflyer.internal.i_2.o(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
                    }
                    ComposeRuntime.updateNode(composer, secondRowMaterialized, setModifier)
                    // The second row repeats the first row's layout with two other resource
                    // strings: the plain text first, then the text given textOffset.
                    val str7 = StringResources.getStringRes(2131953100, 6, composer)
                    val thirdStyle = TextStyle2.copy(boldStyle, black, c_2.t(rowFontSize, composer), null, null, 0L, null, null, 0, 0L, null, null, null,
                        16777212)
                    TextComposable.text(str7, null, 0L, 0L, null, 0L, null, TextAligns.defaultAlign(), 0L, 0, false, 0, 0, thirdStyle, composer, 0, 0, 65022)
                    val str8 = StringResources.getStringRes(2131953102, 6, composer)
                    val fourthModifier = com.bumptech.glide.d_2.h0(modifierCompanion, 0f, c_2.y(textOffset * scale, composer), 0f, 0f, 13)
                    val fourthStyle = TextStyle2.copy(boldStyle, black, c_2.t(rowFontSize, composer), null, null, 0L, null, null, 0, 0L, null, null, null,
                        16777212)
                    TextComposable.text(str8, fourthModifier, 0L, 0L, null, 0L, null, TextAligns.defaultAlign(), 0L, 0, false, 0, 0, fourthStyle, composer, 0, 0, 65020)
                    com.appsflyer.internal.i_2.r(composer, true, true, false)
                } else {
                    composer.startReplaceGroup(389202611)
                    composer.end(false)
                }
                // This end(true) belongs to the node path of the frame-1-to-3 branch. The frame 0
                // branch has no node, only the replace group closed below.
                composer.end(true)
            } else {
                composer.startReplaceGroup(-2030851125)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        // Normal exit uses tag 1, paired with the early tag 0.
        endRestartGroup.block = StepRestarter(this, anim4, scale, changed, 1)
    }

    /**
     * Fifth step, frames 0 to 2, with a single animated value: +designWidth × scale × 1.5 at frame
     * 0, 0 at frame 1 and the negative at frame 2. A styled black title carries it on frames 1 and
     * 2.
     */
    fun renderStep5(
        anim5: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(-445257898)
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim5.frame >= 3) {
                // Frames 3 and above end early with tag 12.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim5, scale, changed, 12)
                }
                return
            }
            val state = TransitionKit.updateTransition(anim5.frame, null, composer, 0, 2)
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(-1240354234)
            // Start value by frame: frame 1 gives 0, frame 2 gives -designWidth × scale × 1.5, and
            // frame 0 gives +designWidth × scale × 1.5. At scale 1 these are 0, -1686 and 1686.
            // The end value below follows the same rule, with the factor applied inside each
            // branch.
            val p1Start = if (player1 != 1) (if (player1 != 2) designWidth * scale else -designWidth * scale) * 1.5f else 0f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                // Indices 22 and 23 serve the only value in this step.
                targetState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 22))
                composer.updateRememberedValue(targetState1)
            }
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-1240354234)
            val p1End = if (player1_2 != 1) (if (player1_2 != 2) designWidth * scale * 1.5f else -designWidth * scale * 1.5f) else 0f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                segmentState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 23))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(1861262938)
            // The spec depends on the frame: 499 with defaultEasing at frame 2, and 667 with (0.7,
            // 0, 0.34, 1) otherwise. Frame 2 therefore gets a different duration and curve from
            // frames 0 and 1.
            val animationSpec = AnimationSpecs.tween<Float>(
                if (anim5.frame == 2) 499 else 667,
                2,
                if (anim5.frame == 2) Interpolators.defaultEasing else CubicBezierEasing(0.7f, 0f, 0.34f, 1f)
            )
            composer.end(false)
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animationSpec, typeConverter, composer, 0)

            // Title only at frames 1 and 2; frame 0 opens the empty group -1843992948.
            if (anim5.frame in 1..2) {
                composer.startReplaceGroup(-1818073166)
                val str6 = StyledStrings.combine(2131953105, 2131953106, composer)
                // Alignment is applied first here: boxScope.a with topCenter, then d_2.c with 1f,
                // and h0 last with baseUnit × scale, cardHeight × scale, baseUnit × scale and mask
                // 8.
                val staticModifier6 = androidx.compose.foundation.layout.d_2.c(boxScope.a(ModifierCompanion.instance, Alignments.topCenter), 1f)
                val padding = baseUnit * scale
                val animModifier6 = com.bumptech.glide.d_2.h0(staticModifier6, c_2.y(padding, composer), c_2.y(cardHeight * scale, composer), c_2.y(padding, composer), 0f, 8)
                val layerChanged = composer.changed(p1Anim)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === empty) {
                    // ModifierLambda with tag 6 carries the single value; step 4 uses tags 2, 3
                    // and 4 and step 6 uses tag 5 with the same type.
                    layer = ModifierLambda(p1Anim, 6)
                    composer.updateRememberedValue(layer)
                }
                val graphicsLayer6 = androidx.compose.ui.graphics.a_2.a(animModifier6, layer as Function1<*, *>)
                val boldStyle = AppTextStyles.boldStyle
                val fontSize = c_2.t(99 * scale, composer)
                TextComposable.styledText(str6, graphicsLayer6, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyle2.copy(boldStyle, Color.black, fontSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212), composer, 0, 0,
                    131068)
            } else {
                composer.startReplaceGroup(-1843992948)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        // Normal exit uses tag 13.
        endRestartGroup.block = StepRestarter(this, anim5, scale, changed, 13)
    }

    /**
     * Sixth step, frames 0 to 2. A styled title carries the first value on frames 1 and 2. On
     * frame 2 only, a language-dependent image is drawn with a RepeatMode lambda over the other
     * two values.
     */
    fun renderStep6(
        anim6: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(-1106847371)
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim6.frame >= 3) {
                // Frames 3 and above end early with tag 2.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim6, scale, changed, 2)
                }
                return
            }
            val state = TransitionKit.updateTransition(anim6.frame, null, composer, 0, 2)
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(241540454)
            // designWidth × scale × 1.5 at frame 0 and 0 at frames 1 and 2, e.g. 1686 at scale 1.
            val p1Start = if (player1 != 1 && player1 != 2) designWidth * scale * 1.5f else 0f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                targetState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 24))
                composer.updateRememberedValue(targetState1)
            }
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(241540454)
            val p1End = if (player1_2 != 1 && player1_2 != 2) designWidth * scale * 1.5f else 0f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                segmentState1 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 25))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(-951809670)
            // 667 with the (0.7, 0, 0.34, 1) easing, the same as step 4's first value.
            val animSpec = AnimationSpecs.tween<Float>(667, 2, CubicBezierEasing(0.7f, 0f, 0.34f, 1f))
            composer.end(false)
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animSpec, typeConverter, composer, 0)

            // --- Player 2 ---
            var current2: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current2 = composer.rememberedValue()
                if (transitionChanged || current2 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current2 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current2)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current2 = stateHolder.current()
            }
            val player2 = (current2 as Number).toInt()
            composer.startReplaceGroup(-782077355)
            // 52 × scale unless the frame is 2 or 3. Frames past 2 return early, so only frame 2
            // gives 0 here: at scale 0.5 the value goes from 26 to 0 when frame 2 is reached.
            val p2Start = if (player2 != 2 && player2 != 3) 52 * scale else 0f
            composer.end(false)
            val targetChanged2 = composer.changed(state)
            var targetState2 = composer.rememberedValue()
            if (targetChanged2 || targetState2 === empty) {
                targetState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 26))
                composer.updateRememberedValue(targetState2)
            }
            val player2_2 = ((targetState2 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-782077355)
            val p2End = if (player2_2 != 2 && player2_2 != 3) 52 * scale else 0f
            composer.end(false)
            val segmentChanged2 = composer.changed(state)
            var segmentState2 = composer.rememberedValue()
            if (segmentChanged2 || segmentState2 === empty) {
                segmentState2 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 27))
                composer.updateRememberedValue(segmentState2)
            }
            (segmentState2 as State<Any?>).value
            composer.startReplaceGroup(-368757655)
            // 533 with the (0.33, 0, 0.67, 1) easing, used for both image values.
            val animSpec2 = AnimationSpecs.tween<Float>(533, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p2Anim = TransitionKit.animate(state, p2Start, p2End, animSpec2, typeConverter, composer, 0)

            // --- Player 3 ---
            var current3: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current3 = composer.rememberedValue()
                if (transitionChanged || current3 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current3 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current3)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current3 = stateHolder.current()
            }
            val player3 = (current3 as Number).toInt()
            composer.startReplaceGroup(2046232378)
            // 1 at frame 2 and 0 at frames 0 and 1.
            val p3Start = if (player3 == 2) 1f else 0f
            composer.end(false)
            val targetChanged3 = composer.changed(state)
            var targetState3 = composer.rememberedValue()
            if (targetChanged3 || targetState3 === empty) {
                targetState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 28))
                composer.updateRememberedValue(targetState3)
            }
            val player3_2 = ((targetState3 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(2046232378)
            val p3End = if (player3_2 == 2) 1f else 0f
            composer.end(false)
            val segmentChanged3 = composer.changed(state)
            var segmentState3 = composer.rememberedValue()
            if (segmentChanged3 || segmentState3 === empty) {
                segmentState3 = ComposeRuntime.derivedStateOf(TransitionStateReader(state, 29))
                composer.updateRememberedValue(segmentState3)
            }
            (segmentState3 as State<Any?>).value
            composer.startReplaceGroup(396997286)
            val animSpec3 = AnimationSpecs.tween<Float>(533, 2, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
            composer.end(false)
            val p3Anim = TransitionKit.animate(state, p3Start, p3End, animSpec3, typeConverter, composer, 0)

            // frame and modifierCompanion are read once for the title branch; the image branch
            // below reads anim6.frame again.
            val frame = anim6.frame
            val modifierCompanion = ModifierCompanion.instance
            // The title branch closes its own group in both arms, so it does not depend on the
            // image branch's shared end.
            if (frame in 1..2) {
                composer.startReplaceGroup(-1624675725)
                val str7 = StyledStrings.combine(2131953107, 2131953108, composer)
                val staticModifier7 = androidx.compose.foundation.layout.d_2.c(boxScope.a(modifierCompanion, Alignments.topCenter), 1f)
                val padding = baseUnit
                // padding is unscaled baseUnit here, and scale is applied inside each c_2.y
                // argument.
                val animModifier7 = com.bumptech.glide.d_2.h0(staticModifier7, c_2.y(padding * scale, composer), c_2.y(cardHeight * scale, composer), c_2.y(padding * scale, composer),
                    0f, 8)
                val layerChanged = composer.changed(p1Anim)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === empty) {
                    layer = ModifierLambda(p1Anim, 5)
                    composer.updateRememberedValue(layer)
                }
                val graphicsLayer7 = androidx.compose.ui.graphics.a_2.a(animModifier7, layer as Function1<*, *>)
                val boldStyle = AppTextStyles.boldStyle
                val fontSize = c_2.t(99 * scale, composer)
                TextComposable.styledText(str7, graphicsLayer7, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyle2.copy(boldStyle, Color.black, fontSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212), composer, 0, 0,
                    131068)
                composer.end(false)
            } else {
                // Key -1652885043 is also the key of the image branch's empty group; each is
                // opened only in its own else arm.
                composer.startReplaceGroup(-1652885043)
                composer.end(false)
            }
            // Image only at frame 2. The else arm leaves its group open for the shared end at the
            // bottom.
            if (anim6.frame == 2) {
                composer.startReplaceGroup(-1623739463)
                // The drawable id is picked once per slot from the current language ordinal and
                // then reused. A language change while this group stays composed does not change
                // the id.
                var rememberedValue6 = composer.rememberedValue()
                if (rememberedValue6 === empty) {
                    // 根据配置选择图片资源
                    val ordinal = StringRepository.getCurrentLanguage().ordinal
                    // Ordinals 2 to 10 each map to their own drawable id; any other ordinal,
                    // including 0 and 1, gets the else id.
                    rememberedValue6 = when (ordinal) {
                        2 -> 2131231595
                        3 -> 2131231596
                        4 -> 2131231587
                        5 -> 2131231592
                        6 -> 2131231593
                        7 -> 2131231591
                        8 -> 2131231589
                        9 -> 2131231594
                        10 -> 2131231590
                        else -> 2131231588
                    }
                    composer.updateRememberedValue(rememberedValue6)
                }
                // painterResource receives the chosen id and flag 6. The cast goes through Number
                // because the slot stores the id as Any.
                val painter = ImageKit.painterResource((rememberedValue6 as Number).toInt(), 6, composer)
                val imageBase = boxScope.a(modifierCompanion, Alignments.bottomCenter)
                // imagePadding is a plain 24, not multiplied by scale, and 32 goes into h0's
                // fourth numeric slot with mask 2, so these sizes do not follow the design scale.
                val imagePadding = 24f
                val staticModifier8 = androidx.compose.foundation.layout.d_2.c(com.bumptech.glide.d_2.h0(imageBase, imagePadding, 0f, imagePadding, 32f, 2),
                    1f)
                // RepeatMode(p2Anim, p3Anim, 1) is rebuilt when either image value changes.
                val imageLayerChanged = composer.changed(p2Anim) or composer.changed(p3Anim)
                var imageLayer = composer.rememberedValue()
                if (imageLayerChanged || imageLayer === empty) {
                    imageLayer = RepeatMode(p2Anim, p3Anim, 1)
                    composer.updateRememberedValue(imageLayer)
                }
                // ImageKit.image receives the painter, null as its second argument, the modifier
                // combined with the layer lambda, and flags 48 and 120.
                ImageKit.image(painter, null, androidx.compose.ui.graphics.a_2.a(staticModifier8, imageLayer as Function1<*, *>), null, null, 0f, null, composer,
                    48, 120)
            } else {
                composer.startReplaceGroup(-1652885043)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        // Normal exit uses tag 3.
        endRestartGroup.block = StepRestarter(this, anim6, scale, changed, 3)
    }

    /**
     * Seventh step, frames 0 and 1 only. Two values animate over 833 with the (0.7, 0, 0.34, 1)
     * easing: 5.98 to 1, and 0 to 1. A centred styled black title carries both at frame 1.
     */
    fun renderStep7(
        anim7: MutableIntState,
        scale: Float,
        composer: Composer,
        changed: Int
    ) {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.startRestartGroup(-1768436844)
        val dirty = changed or (if (composer.changedFloat(scale)) 256 else 128) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // 帧超出本步骤范围时直接结束
            if (anim7.frame >= 2) {
                // Frames 2 and above end early with tag 8.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = StepRestarter(this, anim7, scale, changed, 8)
                }
                return
            }
            val state = TransitionKit.updateTransition(anim7.frame, null, composer, 0, 2)
            val stateHolder = state.currentState
            val typeConverter = AnimationSpecs.floatConverter
            val empty = ComposerDefaults.empty

            // --- Player 1 ---
            var current1: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current1 = composer.rememberedValue()
                if (transitionChanged || current1 === empty) {
                    // 在不记录读取的快照中读取当前状态
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current1 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current1)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current1 = stateHolder.current()
            }
            val player1 = (current1 as Number).toInt()
            composer.startReplaceGroup(-1041427172)
            // 5.98 at frame 0 and 1 at frame 1, so reaching frame 1 animates this value down from
            // 5.98 to 1.
            val p1Start = if (player1 == 1) 1f else 5.98f
            composer.end(false)
            val targetChanged1 = composer.changed(state)
            var targetState1 = composer.rememberedValue()
            if (targetChanged1 || targetState1 === empty) {
                // This step reads its targets through StepStateReader indices 0 to 3, not
                // TransitionStateReader.
                targetState1 = ComposeRuntime.derivedStateOf(StepStateReader(state, 0))
                composer.updateRememberedValue(targetState1)
            }
            val player1_2 = ((targetState1 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-1041427172)
            val p1End = if (player1_2 == 1) 1f else 5.98f
            composer.end(false)
            val segmentChanged1 = composer.changed(state)
            var segmentState1 = composer.rememberedValue()
            if (segmentChanged1 || segmentState1 === empty) {
                segmentState1 = ComposeRuntime.derivedStateOf(StepStateReader(state, 1))
                composer.updateRememberedValue(segmentState1)
            }
            (segmentState1 as State<Any?>).value
            composer.startReplaceGroup(305550984)
            val animSpec = AnimationSpecs.tween<Float>(833, 2, CubicBezierEasing(0.7f, 0f, 0.34f, 1f))
            composer.end(false)
            val p1Anim = TransitionKit.animate(state, p1Start, p1End, animSpec, typeConverter, composer, 0)

            // --- Player 2 ---
            var current2: Any?
            if (!state.seeking()) {
                composer.startReplaceGroup(1666599280)
                val transitionChanged = composer.changed(state)
                current2 = composer.rememberedValue()
                if (transitionChanged || current2 === empty) {
                    val snapshot = SnapshotObservation.current()
                    val readObserver = snapshot?.readObserver()
                    val previous = SnapshotObservation.makeNonObservable(snapshot)
                    try {
                        current2 = stateHolder.current()
                    } finally {
                        SnapshotObservation.restore(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(current2)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(1666853325)
                composer.end(false)
                current2 = stateHolder.current()
            }
            val player2 = (current2 as Number).toInt()
            composer.startReplaceGroup(-50610808)
            // 0 at frame 0 and 1 at frame 1.
            val p2Start = if (player2 == 1) 1f else 0f
            composer.end(false)
            val targetChanged2 = composer.changed(state)
            var targetState2 = composer.rememberedValue()
            if (targetChanged2 || targetState2 === empty) {
                targetState2 = ComposeRuntime.derivedStateOf(StepStateReader(state, 2))
                composer.updateRememberedValue(targetState2)
            }
            val player2_2 = ((targetState2 as State<Any?>).value as Number).toInt()
            composer.startReplaceGroup(-50610808)
            val p2End = if (player2_2 == 1) 1f else 0f
            composer.end(false)
            val segmentChanged2 = composer.changed(state)
            var segmentState2 = composer.rememberedValue()
            if (segmentChanged2 || segmentState2 === empty) {
                segmentState2 = ComposeRuntime.derivedStateOf(StepStateReader(state, 3))
                composer.updateRememberedValue(segmentState2)
            }
            (segmentState2 as State<Any?>).value
            composer.startReplaceGroup(1296367348)
            val animSpec3 = AnimationSpecs.tween<Float>(833, 2, CubicBezierEasing(0.7f, 0f, 0.34f, 1f))
            composer.end(false)
            val p2Anim = TransitionKit.animate(state, p2Start, p2End, animSpec3, typeConverter, composer, 0)

            if (anim7.frame == 1) {
                composer.startReplaceGroup(-1432189188)
                val str5 = StyledStrings.combine(2131953109, 2131953110, composer)
                val padding = baseUnit * scale
                val paddingStart = c_2.y(padding, composer)
                val paddingEnd = c_2.y(padding, composer)
                // The modifier is built in the opposite order to step 2. h0 comes first, with
                // c_2.y of baseUnit × scale in the first and third slots and mask 10, then
                // boxScope.a with centre alignment, and d_2.c is not applied.
                val rowAlignment2 = boxScope.a(com.bumptech.glide.d_2.h0(ModifierCompanion.instance, paddingStart, 0f, paddingEnd, 0f, 10), Alignments.center)
                val layerChanged = composer.changed(p1Anim) or composer.changed(p2Anim)
                var layer = composer.rememberedValue()
                if (layerChanged || layer === empty) {
                    layer = RepeatMode(p1Anim, p2Anim, 3)
                    composer.updateRememberedValue(layer)
                }
                val graphicsLayer5 = androidx.compose.ui.graphics.a_2.a(rowAlignment2, layer as Function1<*, *>)
                val boldStyle = AppTextStyles.boldStyle
                // Font size 88 × scale, smaller than the 99 used by steps 1, 4, 5 and 6; at scale
                // 0.5 that is 44.
                val fontSize = c_2.t(88 * scale, composer)
                TextComposable.styledText(str5, graphicsLayer5, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                    TextStyle2.copy(boldStyle, Color.black, fontSize, null, null, 0L, null, null, 0, 0L, null, null, null, 16777212), composer, 0, 0,
                    131068)
            } else {
                composer.startReplaceGroup(-1463758162)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup == null) return
        // Normal exit uses tag 9. Across the seven steps, the early and normal tags cover 0 to 13
        // with no tag repeated.
        endRestartGroup.block = StepRestarter(this, anim7, scale, changed, 9)
    }
}
