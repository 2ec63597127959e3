/*
 * Draws the bodies of several ConstraintLayout screens from one two-argument composable lambda,
 * choosing the body by caseIndex. The bodies are a boost card over an image, a labeled card that
 * hosts caller content, a panel with a rotated pointer, a step progress header, a calendar day
 * cell, a workout summary row and a two-button offer card with a close icon. Every body follows
 * the same sequence: test the changed bits and skip when allowed, write recomposeState, record the
 * scope's helper hash, reset the scope, create references, attach remembered constraint objects
 * through constrainAs, and hand onUpdate to a side effect when the helper hash moved. payload and
 * extra are untyped, and each branch casts them to the types it expects.
 */
package app.screens

import app.ui2.StringResources
import coil.request.currentLocalMap
import coil.request.changedFloat
import coil.request.compositeKeyHash
import coil.request.end
import coil.request.isSkipping
import app.AppContext
import animation.AnimatableFactory
import androidx.compose.animation.core.Animatable
import app.exercise.ConstrainAction
import calendar.DayConstraints
import app.ui.workout2.WorkoutComposables
import app.auth.form.ConstrainAsSpec
import constrain.PairConstrainSpec
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.util7.constrainAs
import constraints.WorkoutFormat
import constraintsets.CloseConstraint
import coroutines.SuspendBlock
import draw.Clips
import effects.Shadows
import graphics.BlendColorFilter
import graphics.ColorValues
import graphics.black
import graphics.blue
import graphics.white
import graphics.withAlpha
import graphics.Graphics
import app.guide2.ConstrainAsLambdas
import app.ui.helpers.UiHelpers
import coil.request.ImageRequest
import androidx.compose.animation.core.AnimationVector1D
import interactionutil.InteractionSources
import layout.AlignmentRegistry
import layout.BoxKt
import layout.BoxLayouts
import layout.DotsIndicator
import layout.RowLayouts
import layout.RowWeights
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import material.TextComponent
import node.ComposeNodeSetters
import paywall.PaywallConstraints
import paywallactions.PaywallLambda
import ui.CompositionLocals
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import coil.request.MutableStateHolder
import runtime.RuntimeHelpers
import androidx.compose.foundation.interaction.MutableInteractionSource
import runtime.StringConcat
import androidx.compose.runtime.Composer
import runtimeinternal.render
import scaling.ContentScales
import shape.CornerShapes
import steps.HighlightedStep
import steps.LoadingStep
import app.compose2.PlanStep
import steps.PraiseStep
import steps.ResultStep
import steps.Step
import steps.StepFlags
import steps.StepGroups
import steps.WelcomeStep
import stepviews.StepConstraints
import stepviews.StepDotConstraint
import stepviews.StepReachedCheck
import stepviews.StepStyle
import stepviews.StepTrackDrawer
import style.TextAlignStyle
import app.dispatch2.TextStyle2
import theme.AppTypography
import app.style.ColorPalette
import transform.Rotations
import androidx.compose.runtime.MutableState
import ui.topStart
import ui.top
import ui.centerVertically
import ui.centerStart
import ui.centerHorizontally
import ui.center
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import unit.pxToDp
import workout.CoverConstraint
import workout.DecorConstraint
import workout.DecorLayer
import workout.MetaConstraint
import workout.SubtitleConstraint
import workout.ThumbConstraint
import workout.TitleConstraint
import workout.WorkoutThumb
import workouts.WorkoutItem
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Holds the shared state for every body: recomposeState is written on each run that is not
 * skipped, and scope is reset and refilled by that run, so references from an earlier run are
 * never reused directly. onUpdate is passed on only when the scope's helper hash differs after the
 * run. caseIndex is fixed at construction, so one instance always draws the same body. A payload
 * or extra of the wrong type for that case fails with a ClassCastException at the first cast in
 * the branch.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val recomposeState: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onUpdate: Function0<Unit>,
    val payload: Any?,
    val extra: Any?,
    val caseIndex: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Draws the step header for case 3, with payload cast to Step and extra used as the close
     * button's click callback. The run keeps a remembered Animatable that starts at 0 and a
     * launched effect keyed on the step, and four rings that each show a check mark once their
     * StepReachedCheck reports true. Steps that resolve to no section label draw only the optional
     * close button and start the effect, with no title, track or rings.
     */
    private fun drawStatusItem(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changedSlots = changedArg as Number
        val topStart = Alignment.topStart
        val step = payload as Step

        // The low two bits of changedSlots decide whether skipping is even considered: only the
        // value 2 in those bits allows it, and then only if the composer also reports isSkipping.
        // For example, changedSlots 6 gives 6 and 3 = 2, so a skipping composer jumps to the group
        // end, while 0 or 1 in those bits always runs the body.
        if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
            // The value is always Unit, so the write itself carries no data; it is made before the
            // scope is reset on every run that draws content.
            this.recomposeState.value = Unit

            val scopeState = this.scope
            // The hash is read before reset so the comparison at the end of the run can tell
            // whether this run created a different set of helpers, such as the guideline below.
            val previousRefs = scopeState.helpersHashCode
            scopeState.reset()
            composer.startReplaceGroup(-420335613)

            // Guideline at half of the width measured from the start edge; the first, third and
            // fourth ring constraints take it as an anchor, and its identity is one of the keys
            // for rebuilding those constraints.
            val centerGuide = scopeState.createGuidelineFromStart(0.5f)
            val stepStyle: StepStyle
            // HighlightedStep gets one StepStyle and every other step another; the two differ in
            // their colors, check icon resource and whether the last argument is a ColorValues or
            // null.
            if (step is HighlightedStep) {
                val white = Color.white
                stepStyle = StepStyle(white, Graphics.fromInt(1291845631), 2131231111, Color.blue, white, ColorValues(white))
            } else {
                stepStyle = StepStyle(
                    Graphics.fromLong(4293856312L), Graphics.fromLong(4293914868L), 2131231409,
                    Color.white, ColorPalette.brand, null
                )
            }

            val cs = scopeState
            // The eleven references are created in the same order on every run; the
            // composer.changed checks below compare them against the values stored on the previous
            // run to decide when a remembered constraint object must be rebuilt.
            val closeRef = cs.createRef()
            val labelRef = cs.createRef()
            val trackRef = cs.createRef()
            val firstCheckRef = cs.createRef()
            val firstRingRef = cs.createRef()
            val secondCheckRef = cs.createRef()
            val secondRingRef = cs.createRef()
            val thirdCheckRef = cs.createRef()
            val thirdRingRef = cs.createRef()
            val fourthCheckRef = cs.createRef()
            val fourthRingRef = cs.createRef()

            // The close button appears only when StepFlags.hasCloseButton is true; the else branch
            // opens and closes an empty group so the group structure stays balanced whichever
            // branch runs.
            val hasClose = StepFlags.hasCloseButton(step)
            val mod = EmptyModifier.INSTANCE
            val sentinel = MutableStateHolder.empty
            if (hasClose) {
                composer.startReplaceGroup(-420147723)
                // Remembered with no keys because StepConstraints.closeIcon is a fixed object; the
                // sentinel comparison means it is stored only on the first run.
                var closeConstraint = composer.rememberedValue()
                if (closeConstraint == sentinel) {
                    closeConstraint = StepConstraints.closeIcon
                    composer.updateRememberedValue(closeConstraint)
                }
                val closeOuter = cs.constrainAs(mod, closeRef, closeConstraint as Function1<Any?, Unit>)
                // If a source is already stored it is reused; otherwise
                // InteractionSources.rememberSource supplies one. The extra field is the close
                // click callback here.
                val interactionSource = composer.rememberedValue()
                val closeClickable = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.a_2.c(
                        closeOuter,
                        (if (interactionSource == sentinel) InteractionSources.rememberSource(composer) else interactionSource) as MutableInteractionSource,
                        null, false, null, extra as Function0<Unit>, 28
                    ),
                    24f
                )
                // The close icon and the tint both come from stepStyle, so a highlighted step and
                // a plain step show the same resource with different color treatment.
                val closeIcon = UiHelpers.painterResource(2131231151, 6, composer)
                val tint = stepStyle.iconTint
                val tintFilter: BlendModeColorFilter?
                if (tint != null) {
                    val tintValue = tint.value
                    tintFilter = BlendColorFilter(5, tintValue)
                } else {
                    tintFilter = null
                }
                UiHelpers.Image(closeIcon, null, closeClickable, null, null, 0.0f, tintFilter, composer, 48, 56)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-423007256)
                composer.end(false)
            }

            // The Animatable starts at 0.0f and is stored once, so the same instance is shared by
            // the launched effect, the track drawer and all four reached checks for as long as
            // this slot lives.
            var progressHolder = composer.rememberedValue()
            if (progressHolder == sentinel) {
                progressHolder = AnimatableFactory.of(0.0f)
                composer.updateRememberedValue(progressHolder)
            }
            val progress = progressHolder as Animatable<Float, AnimationVector1D>
            // Kotlin's or on Booleans evaluates both sides, so both changed calls always run; each
            // changed call reads and writes its own slot, and short-circuiting would leave later
            // slots misaligned.
            val effectChanged = composer.changed(step) or composer.changedInstance(progress)
            var effect = composer.rememberedValue()
            var label: String? = null
            // The effect object is rebuilt when the step or the progress instance differs from the
            // stored ones, or when nothing has been stored yet.
            if (effectChanged || effect == sentinel) {
                effect = SuspendBlock(step, progress, null, 25)
                composer.updateRememberedValue(effect)
            }
            // The effect is keyed on the step, so a new step restarts it while recompositions with
            // the same step keep the running one.
            RuntimeHelpers.launchedEffect(composer, step, effect as Function2<Any?, Any?, Any?>)

            // Only the grouped question steps carry a section label
            if (step is WelcomeStep) {
                composer.startReplaceGroup(-2124406105)
                composer.end(false)
            } else if (step is LoadingStep) {
                composer.startReplaceGroup(-2124372377)
                composer.end(false)
            } else if (step is ResultStep) {
                composer.startReplaceGroup(-2124335673)
                composer.end(false)
            } else if (step is PlanStep) {
                composer.startReplaceGroup(-2124294009)
                composer.end(false)
            } else if (step is PraiseStep) {
                composer.startReplaceGroup(-2124263257)
                composer.end(false)
            } else if (StepGroups.profileSteps().contains(step)) {
                composer.startReplaceGroup(-899807495)
                label = StringResources.stringResource(2131952031, 6, composer)
                composer.end(false)
            } else if (StepGroups.goalSteps().contains(step)) {
                composer.startReplaceGroup(-899804291)
                label = StringResources.stringResource(2131952006, 6, composer)
                composer.end(false)
            } else if (StepGroups.bodySteps().contains(step)) {
                composer.startReplaceGroup(-899800964)
                label = StringResources.stringResource(2131952032, 6, composer)
                composer.end(false)
            } else if (StepGroups.habitSteps().contains(step)) {
                composer.startReplaceGroup(-899797434)
                label = StringResources.stringResource(2131952029, 6, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2123822809)
                composer.end(false)
            }

            // A null label skips the title, the track and all four rings; only the else branch's
            // empty group is opened in that case.
            if (label != null) {
                composer.startReplaceGroup(-418820117)
                var titleConstraint = composer.rememberedValue()
                if (titleConstraint == sentinel) {
                    titleConstraint = StepConstraints.title
                    composer.updateRememberedValue(titleConstraint)
                }
                val titleMod = cs.constrainAs(mod, labelRef, titleConstraint as Function1<Any?, Unit>)
                // The title style is a copy of TextStyle2 with AppTypography.semiBold; its color
                // comes from stepStyle.textColor at the Text call rather than from the style.
                val titleStyle = TextStyle2.copy(
                    AppTypography.semiBold, 0L,
                    android.support.v4.media.session.a_2.o(13),
                    null, null, 0L, null, null, 0, 0L, null, null, null, 16777213
                )
                TextComponent.Text(
                    label, titleMod, stepStyle.textColor, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, titleStyle,
                    composer, 0, 0, 65528
                )

                // dotSize is four times what pxToDp returns for 1 at the current density; for
                // example, if that call returned 0.5, dotSize would be 2.0 and the first size
                // passed below would be 192 + 2.0 = 194.0.
                val dotSize = (composer.consume(CompositionLocals.localDensity) as Density).pxToDp(1) * 4.0f
                var trackConstraint = composer.rememberedValue()
                if (trackConstraint == sentinel) {
                    // Remembered once with no keys, like the close icon constraint, because
                    // StepConstraints.track is a fixed object.
                    trackConstraint = StepConstraints.track
                    composer.updateRememberedValue(trackConstraint)
                }
                val trackMod = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.o(
                        cs.constrainAs(mod, trackRef, trackConstraint as Function1<Any?, Unit>),
                        192 + dotSize
                    ),
                    dotSize
                )
                // The drawer is rebuilt when the style, the dot size or the progress instance
                // changes; changedFloat compares dotSize as a Float, and the eager or keeps all
                // three slot reads in place.
                val drawChanged = composer.changed(stepStyle) or composer.changedFloat(dotSize) or composer.changedInstance(progress)
                var trackDrawer = composer.rememberedValue()
                if (drawChanged || trackDrawer == sentinel) {
                    trackDrawer = StepTrackDrawer(stepStyle, dotSize, progress)
                    composer.updateRememberedValue(trackDrawer)
                }
                com.bumptech.glide.d_2.d(trackMod, trackDrawer as Function1<Any?, Unit>, composer, 0)

                // First ring
                val firstRingChanged = composer.changed(trackRef) or composer.changed(centerGuide)
                // The first ring's constraint depends on both the track and the center guideline,
                // so a change to either rebuilds it; StepDotConstraint gets index 2 here.
                var firstRingConstraint = composer.rememberedValue()
                if (firstRingChanged || firstRingConstraint == sentinel) {
                    firstRingConstraint = StepDotConstraint(trackRef, centerGuide, 2)
                    composer.updateRememberedValue(firstRingConstraint)
                }
                val firstRingMod = cs.constrainAs(mod, firstRingRef, firstRingConstraint as Function1<Any?, Unit>)
                // ringSize, borderWidth, circle, borderColor and fillColor are shared by all four
                // rings, so changing them here changes every ring.
                val ringSize = 12f
                val sizedRing = androidx.compose.foundation.layout.d_2.l(firstRingMod, ringSize)
                val borderWidth = 1.5f
                val circle = CornerShapes.circle
                val borderColor = stepStyle.borderColor
                val borderedRing = com.bumptech.glide.c_2.d(sizedRing, borderWidth, borderColor, circle)
                val fillColor = stepStyle.fillColor
                BoxLayouts.Box(androidx.compose.foundation.a_2.b(borderedRing, fillColor, circle), composer, 0)

                // The reached check for the first ring uses index 0 and is remembered without
                // keys; this is consistent only because progress itself is remembered once and
                // never replaced.
                var firstReached = composer.rememberedValue()
                if (firstReached == sentinel) {
                    firstReached = RuntimeHelpers.derivedStateOf(StepReachedCheck(progress, 0))
                    composer.updateRememberedValue(firstReached)
                }
                // Reading the derived value here ties this composition to it; when it is false the
                // check mark is not emitted at all.
                val showFirst = (firstReached as State<*>).value as Boolean
                val checkIcon = stepStyle.checkIcon
                if (showFirst) {
                    composer.startReplaceGroup(-416623705)
                    // The check's constraint is keyed only on the ring reference it anchors to;
                    // ConstrainAsSpec receives index 14 for the first ring.
                    val checkChanged = composer.changed(firstRingRef)
                    var checkConstraint = composer.rememberedValue()
                    if (checkChanged || checkConstraint == sentinel) {
                        checkConstraint = ConstrainAsSpec(firstRingRef, 14)
                        composer.updateRememberedValue(checkConstraint)
                    }
                    // 15f is passed where the ring passes ringSize (12f), and the check box gets a
                    // white circle background.
                    val checkMod = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.l(
                            cs.constrainAs(mod, firstCheckRef, checkConstraint as Function1<Any?, Unit>),
                            15f
                        ),
                        Color.white, circle
                    )
                    // The check mark is emitted as an inline layout node. When inserting, a new
                    // node is created from nodeFactory; otherwise the existing node is reused. The
                    // measure policy, the composition locals, the key hash and the resolved
                    // modifier are then updated in that order. Every node built in this class
                    // repeats this sequence.
                    val checkPolicy = BoxLayouts.boxPolicy(topStart, false)
                    val checkKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val checkCtx = composer.currentLocalMap()
                    val checkResolve = ComposedModifiers.materialize(composer, checkMod)
                    val nodeFactory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, checkPolicy, ComposeNodeSetters.setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, checkCtx, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // The key hash setter is called only when a new node is being inserted or when
                    // the stored value differs from checkKey.
                    if (composer.inserting || composer.rememberedValue() != checkKey) {
                        com.appsflyer.internal.i_2.o(checkKey, composer, checkKey, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, checkResolve, ComposeNodeSetters.setModifier)
                    // The icon inside the check box is clipped to the circle after the a_2.i call
                    // that receives borderWidth, so the same 1.5f value feeds both the ring
                    // outline and this inner icon.
                    val iconMod = Clips.clip(androidx.compose.foundation.layout.a_2.i(mod, borderWidth), circle)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    UiHelpers.Image(UiHelpers.painterResource(checkIcon, 0, composer), null, iconMod, null, null, 0.0f, null, composer, 48, 120)
                    // end(true) closes the node opened by startReusableNode, and end(false) then
                    // closes the replace group for the shown check.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-423007256)
                    composer.end(false)
                }

                // Second ring
                val secondRingChanged = composer.changed(trackRef)
                // Unlike the other rings, the second ring depends on trackRef alone and uses
                // ConstrainAsSpec with index 10 instead of a StepDotConstraint.
                var secondRingConstraint = composer.rememberedValue()
                if (secondRingChanged || secondRingConstraint == sentinel) {
                    secondRingConstraint = ConstrainAsSpec(trackRef, 10)
                    composer.updateRememberedValue(secondRingConstraint)
                }
                BoxLayouts.Box(
                    androidx.compose.foundation.a_2.b(
                        com.bumptech.glide.c_2.d(
                            androidx.compose.foundation.layout.d_2.l(
                                cs.constrainAs(mod, secondRingRef, secondRingConstraint as Function1<Any?, Unit>),
                                ringSize
                            ),
                            borderWidth, borderColor, circle
                        ),
                        fillColor, circle
                    ),
                    composer, 0
                )
                var secondReached = composer.rememberedValue()
                if (secondReached == sentinel) {
                    // Index 1 makes this the second reached check; its group is closed by the
                    // shared end after the if and else branches, not inside the branch.
                    secondReached = RuntimeHelpers.derivedStateOf(StepReachedCheck(progress, 1))
                    composer.updateRememberedValue(secondReached)
                }
                if ((secondReached as State<*>).value as Boolean) {
                    composer.startReplaceGroup(-415278553)
                    val checkChanged = composer.changed(secondRingRef)
                    var checkConstraint = composer.rememberedValue()
                    if (checkChanged || checkConstraint == sentinel) {
                        // ConstrainAsSpec index 11 anchors the second check to the second ring.
                        checkConstraint = ConstrainAsSpec(secondRingRef, 11)
                        composer.updateRememberedValue(checkConstraint)
                    }
                    val checkMod = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.l(
                            cs.constrainAs(mod, secondCheckRef, checkConstraint as Function1<Any?, Unit>),
                            15f
                        ),
                        Color.white, circle
                    )
                    val checkPolicy = BoxLayouts.boxPolicy(topStart, false)
                    val checkKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val checkCtx = composer.currentLocalMap()
                    val checkResolve = ComposedModifiers.materialize(composer, checkMod)
                    val nodeFactory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, checkPolicy, ComposeNodeSetters.setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, checkCtx, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != checkKey) {
                        com.appsflyer.internal.i_2.o(checkKey, composer, checkKey, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, checkResolve, ComposeNodeSetters.setModifier)
                    val iconMod = Clips.clip(androidx.compose.foundation.layout.a_2.i(mod, borderWidth), circle)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    UiHelpers.Image(UiHelpers.painterResource(checkIcon, 0, composer), null, iconMod, null, null, 0.0f, null, composer, 48, 120)
                    // Only the node is closed here; the replace group opened for this branch, or
                    // for the else branch, is closed once after the if.
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-423007256)
                }
                composer.end(false)

                // Third ring
                val thirdRingChanged = composer.changed(trackRef) or composer.changed(centerGuide)
                // The third ring passes index 0 to StepDotConstraint, so its position comes from
                // the same track and guideline as the first ring but with a different index.
                var thirdRingConstraint = composer.rememberedValue()
                if (thirdRingChanged || thirdRingConstraint == sentinel) {
                    thirdRingConstraint = StepDotConstraint(trackRef, centerGuide, 0)
                    composer.updateRememberedValue(thirdRingConstraint)
                }
                BoxLayouts.Box(
                    androidx.compose.foundation.a_2.b(
                        com.bumptech.glide.c_2.d(
                            androidx.compose.foundation.layout.d_2.l(
                                cs.constrainAs(mod, thirdRingRef, thirdRingConstraint as Function1<Any?, Unit>),
                                ringSize
                            ),
                            borderWidth, borderColor, circle
                        ),
                        fillColor, circle
                    ),
                    composer, 0
                )
                var thirdReached = composer.rememberedValue()
                if (thirdReached == sentinel) {
                    // The third ring pairs StepDotConstraint index 0 with reached index 2; the
                    // first ring pairs 2 with 0 and the fourth 1 with 3.
                    thirdReached = RuntimeHelpers.derivedStateOf(StepReachedCheck(progress, 2))
                    composer.updateRememberedValue(thirdReached)
                }
                if ((thirdReached as State<*>).value as Boolean) {
                    composer.startReplaceGroup(-413846105)
                    val checkChanged = composer.changed(thirdRingRef)
                    var checkConstraint = composer.rememberedValue()
                    if (checkChanged || checkConstraint == sentinel) {
                        // ConstrainAsSpec index 12 anchors the third check to the third ring.
                        checkConstraint = ConstrainAsSpec(thirdRingRef, 12)
                        composer.updateRememberedValue(checkConstraint)
                    }
                    val checkMod = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.l(
                            cs.constrainAs(mod, thirdCheckRef, checkConstraint as Function1<Any?, Unit>),
                            15f
                        ),
                        Color.white, circle
                    )
                    val checkPolicy = BoxLayouts.boxPolicy(topStart, false)
                    val checkKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val checkCtx = composer.currentLocalMap()
                    val checkResolve = ComposedModifiers.materialize(composer, checkMod)
                    val nodeFactory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, checkPolicy, ComposeNodeSetters.setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, checkCtx, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != checkKey) {
                        com.appsflyer.internal.i_2.o(checkKey, composer, checkKey, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, checkResolve, ComposeNodeSetters.setModifier)
                    val iconMod = Clips.clip(androidx.compose.foundation.layout.a_2.i(mod, borderWidth), circle)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    UiHelpers.Image(UiHelpers.painterResource(checkIcon, 0, composer), null, iconMod, null, null, 0.0f, null, composer, 48, 120)
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-423007256)
                }
                composer.end(false)

                // Fourth ring
                val fourthRingChanged = composer.changed(trackRef) or composer.changed(centerGuide)
                var fourthRingConstraint = composer.rememberedValue()
                if (fourthRingChanged || fourthRingConstraint == sentinel) {
                    // The fourth ring's constraint uses StepDotConstraint index 1, rebuilt when
                    // trackRef or centerGuide changes.
                    fourthRingConstraint = StepDotConstraint(trackRef, centerGuide, 1)
                    composer.updateRememberedValue(fourthRingConstraint)
                }
                BoxLayouts.Box(
                    androidx.compose.foundation.a_2.b(
                        com.bumptech.glide.c_2.d(
                            androidx.compose.foundation.layout.d_2.l(
                                cs.constrainAs(mod, fourthRingRef, fourthRingConstraint as Function1<Any?, Unit>),
                                ringSize
                            ),
                            borderWidth, borderColor, circle
                        ),
                        fillColor, circle
                    ),
                    composer, 0
                )
                var fourthReached = composer.rememberedValue()
                if (fourthReached == sentinel) {
                    // Index 3 is the last reached check, so all four check marks show only when
                    // this and the three earlier checks report true.
                    fourthReached = RuntimeHelpers.derivedStateOf(StepReachedCheck(progress, 3))
                    composer.updateRememberedValue(fourthReached)
                }
                if ((fourthReached as State<*>).value as Boolean) {
                    composer.startReplaceGroup(-412406713)
                    val checkChanged = composer.changed(fourthRingRef)
                    var checkConstraint = composer.rememberedValue()
                    if (checkChanged || checkConstraint == sentinel) {
                        // ConstrainAsSpec index 13 anchors the fourth check to the fourth ring.
                        checkConstraint = ConstrainAsSpec(fourthRingRef, 13)
                        composer.updateRememberedValue(checkConstraint)
                    }
                    val checkMod = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.l(
                            cs.constrainAs(mod, fourthCheckRef, checkConstraint as Function1<Any?, Unit>),
                            15f
                        ),
                        Color.white, circle
                    )
                    val checkPolicy = BoxLayouts.boxPolicy(topStart, false)
                    val checkKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val checkCtx = composer.currentLocalMap()
                    val checkResolve = ComposedModifiers.materialize(composer, checkMod)
                    val nodeFactory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(composer, checkPolicy, ComposeNodeSetters.setMeasurePolicy)
                    RuntimeHelpers.updateNode(composer, checkCtx, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != checkKey) {
                        com.appsflyer.internal.i_2.o(checkKey, composer, checkKey, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(composer, checkResolve, ComposeNodeSetters.setModifier)
                    val iconMod = Clips.clip(androidx.compose.foundation.layout.a_2.i(mod, borderWidth), circle)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    UiHelpers.Image(UiHelpers.painterResource(checkIcon, 0, composer), null, iconMod, null, null, 0.0f, null, composer, 48, 120)
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-423007256)
                }
                composer.end(false)
            } else {
                // Opened when no label was found; the end call after this if closes it, just as it
                // closes the label group otherwise.
                composer.startReplaceGroup(-423007256)
            }
            // The first end closes either the label group or the empty one, and the second closes
            // the group opened at the start of the body.
            composer.end(false)
            composer.end(false)

            // onUpdate goes to RuntimeHelpers.sideEffect only when this run changed the scope's
            // helper hash; a run that recreates the same helpers leaves it uncalled.
            if (scopeState.helpersHashCode != previousRefs) {
                RuntimeHelpers.sideEffect(onUpdate, composer)
            }
        } else {
            // Reached only when the changed bits allowed skipping and the composer was skipping;
            // the stored groups for this body are kept without running any of it.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the workout summary for case 5, with payload cast to WorkoutItem and extra to the
     * Animatable that DecorLayer reads. The cover image is placed first, and the thumbnail, title,
     * subtitle, meta line and decoration are each constrained relative to the cover or to an
     * earlier element, so coverRef is a key for most remembered constraints.
     */
    private fun drawSummaryRow(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changedSlots = changedArg as Number
        val progress = extra as Animatable<Float, AnimationVector1D>
        val workout = payload as WorkoutItem

        if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
            this.recomposeState.value = Unit

            val scopeState = this.scope
            val previousRefs = scopeState.helpersHashCode
            scopeState.reset()
            composer.startReplaceGroup(1141462064)

            val cs = scopeState
            val coverRef = cs.createRef()
            val titleRef = cs.createRef()
            val subtitleRef = cs.createRef()
            val metaRef = cs.createRef()
            val thumbRef = cs.createRef()
            val decorRef = cs.createRef()

            var coverConstraint = composer.rememberedValue()
            val sentinel = MutableStateHolder.empty
            // CoverConstraint.INSTANCE is a single object, so it is stored on the first run and
            // never rebuilt.
            if (coverConstraint == sentinel) {
                coverConstraint = CoverConstraint.INSTANCE
                composer.updateRememberedValue(coverConstraint)
            }
            val coverFn = coverConstraint as Function1<Any?, Unit>
            val mod = EmptyModifier.INSTANCE
            val coverMod = androidx.compose.foundation.layout.a_2.c(cs.constrainAs(mod, coverRef, coverFn), 1.407563f)
            // The cover image uses ContentScales.fillWidth; the decoration image later uses
            // fillHeight.
            UiHelpers.Image(UiHelpers.painterResource(2131231493, 6, composer), null, coverMod, null, ContentScales.fillWidth, 0.0f, null, composer, 24624, 104)

            // The thumbnail constraint depends only on the cover reference and is rebuilt when
            // that reference changes.
            val thumbChanged = composer.changed(coverRef)
            var thumbConstraint = composer.rememberedValue()
            if (thumbChanged || thumbConstraint == sentinel) {
                thumbConstraint = ThumbConstraint(coverRef)
                composer.updateRememberedValue(thumbConstraint)
            }
            val thumbMod = androidx.compose.foundation.layout.d_2.d(
                cs.constrainAs(mod, thumbRef, thumbConstraint as Function1<Any?, Unit>),
                com.bumptech.glide.c_2.x(109, composer)
            )
            // The thumbnail is a box node emitted with the same sequence as the other inline
            // nodes: create or reuse, then policy, locals, key hash and modifier.
            val thumbPolicy = BoxLayouts.boxPolicy(Alignment.topStart, false)
            val thumbKey = java.lang.Long.hashCode(composer.compositeKeyHash)
            val thumbCtx = composer.currentLocalMap()
            val thumbResolve = ComposedModifiers.materialize(composer, thumbMod)
            val nodeFactory = ComposeNodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, thumbPolicy, ComposeNodeSetters.setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, thumbCtx, ComposeNodeSetters.setLocals)
            val setKeyHash = ComposeNodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != thumbKey) {
                com.appsflyer.internal.i_2.o(thumbKey, composer, thumbKey, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, thumbResolve, ComposeNodeSetters.setModifier)
            // The workout item is handed to WorkoutThumb.Content inside the box, aligned
            // centerStart.
            WorkoutThumb.Content(
                0, composer,
                androidx.compose.foundation.layout.b_2.a.a(mod, Alignment.centerStart).then(androidx.compose.foundation.layout.d_2.c),
                workout
            )
            // Closes the thumbnail box node.
            composer.end(true)

            // The title sits relative to both the cover and the thumbnail, so a change to either
            // reference rebuilds its constraint; the eager or keeps both slot reads.
            val titleChanged = composer.changed(coverRef) or composer.changed(thumbRef)
            var titleConstraint = composer.rememberedValue()
            if (titleChanged || titleConstraint == sentinel) {
                titleConstraint = TitleConstraint(coverRef, thumbRef)
                composer.updateRememberedValue(titleConstraint)
            }
            val titleMod = cs.constrainAs(mod, titleRef, titleConstraint as Function1<Any?, Unit>)
            val titleText = StringResources.stringResource(2131952469, 6, composer)
            val semiBold = AppTypography.semiBold
            val titleSize = com.bumptech.glide.c_2.q(22)
            val black = Color.black
            TextComponent.Text(
                titleText, titleMod, black, titleSize, null, 0L, null, null, 0L, 0,
                false, 0, 0, semiBold,
                composer, 384, 1572864, 65520
            )

            // The subtitle and the meta line are both keyed on coverRef and titleRef, so they
            // follow the title's position.
            val subtitleChanged = composer.changed(coverRef) or composer.changed(titleRef)
            var subtitleConstraint = composer.rememberedValue()
            if (subtitleChanged || subtitleConstraint == sentinel) {
                subtitleConstraint = SubtitleConstraint(coverRef, titleRef)
                composer.updateRememberedValue(subtitleConstraint)
            }
            val subtitleMod = cs.constrainAs(mod, subtitleRef, subtitleConstraint as Function1<Any?, Unit>)
            // The subtitle uses ColorPalette.brand with the same semiBold face as the title.
            TextComponent.Text(
                StringResources.stringResource(2131952879, 6, composer), subtitleMod, ColorPalette.brand,
                com.bumptech.glide.c_2.q(14), null, 0L, null, null, 0L, 0,
                false, 0, 0, semiBold,
                composer, 384, 1572864, 65520
            )

            val metaChanged = composer.changed(coverRef) or composer.changed(titleRef)
            var metaConstraint = composer.rememberedValue()
            if (metaChanged || metaConstraint == sentinel) {
                metaConstraint = MetaConstraint(coverRef, titleRef)
                composer.updateRememberedValue(metaConstraint)
            }
            val metaMod = androidx.compose.foundation.layout.a_2.g(
                0.0f, -1f, 1,
                cs.constrainAs(mod, metaRef, metaConstraint as Function1<Any?, Unit>)
            )
            // The meta line joins the duration and calories texts with a spaced middle dot; for
            // example, texts "30 min" and "200 kcal" become "30 min · 200 kcal".
            val metaText = StringConcat.concat(
                WorkoutFormat.durationText(workout.duration, composer),
                " \u00b7 ",
                WorkoutFormat.caloriesText(workout.calories, composer)
            )
            val regular = AppTypography.regular
            TextComponent.Text(
                metaText, metaMod, black, com.bumptech.glide.c_2.q(13), null, 0L, null, null, 0L, 0,
                false, 0, 0, regular,
                composer, 384, 1572864, 65520
            )

            // The decoration is anchored to the cover alone.
            val decorChanged = composer.changed(coverRef)
            var decorConstraint = composer.rememberedValue()
            if (decorChanged || decorConstraint == sentinel) {
                decorConstraint = DecorConstraint(coverRef)
                composer.updateRememberedValue(decorConstraint)
            }
            val decorOuter = cs.constrainAs(mod, decorRef, decorConstraint as Function1<Any?, Unit>)
            // The layer object is rebuilt only when the progress instance changes; it is
            // remembered separately from the constraint so the two can change independently.
            val layerChanged = composer.changedInstance(progress)
            var decorLayer = composer.rememberedValue()
            if (layerChanged || decorLayer == sentinel) {
                decorLayer = DecorLayer(progress)
                composer.updateRememberedValue(decorLayer)
            }
            val decorMod = android.support.v4.media.session.a_2.x(
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.ui.graphics.a_2.a(decorOuter, decorLayer as Function1<Any?, Unit>),
                    0.7308707f
                ),
                1.1f
            )
            // The decoration image uses ContentScales.fillHeight and is emitted last among this
            // body's children.
            UiHelpers.Image(UiHelpers.painterResource(2131231480, 6, composer), null, decorMod, null, ContentScales.fillHeight, 0.0f, null, composer, 24624, 104)

            // Closes the group opened at the start of the summary body.
            composer.end(false)

            // Same helper-hash check as the other bodies; onUpdate is passed on only when the hash
            // moved during this run.
            if (scopeState.helpersHashCode != previousRefs) {
                RuntimeHelpers.sideEffect(onUpdate, composer)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Chooses the body from caseIndex. Case 0 expects payload as ImageRequest and extra as
     * BoostInfo; 1 a String and a ComposableLambda; 2 two Strings; 3 a Step and a click callback;
     * 4 a LocalDate and a String; 5 a WorkoutItem and an Animatable. Any other value, including a
     * negative one, takes the else branch with two Function0 callbacks.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                val changedSlots = changedArg as Number
                // In case 0 the BoostInfo comes from extra, and the image request comes from
                // payload.
                val boostInfo = extra as BoostInfo

                if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
                    this.recomposeState.value = Unit

                    val scopeState = this.scope
                    val previousRefs = scopeState.helpersHashCode
                    scopeState.reset()
                    composer.startReplaceGroup(-212298830)

                    val cs = scopeState
                    val avatarBoxRef = cs.createRef()
                    val nameRowRef = cs.createRef()
                    val tagTextRef = cs.createRef()
                    val textColumnRef = cs.createRef()
                    val nameTextRef = cs.createRef()

                    val mod = EmptyModifier.INSTANCE
                    // The full-size image is emitted first and has no constrainAs reference, so
                    // the later children are drawn over it in emission order.
                    val fullSizeBase = com.bumptech.glide.d_2.g0(0.0f, 0.0f, 3, mod)
                    val fullSize = fullSizeBase.then(androidx.compose.foundation.layout.d_2.c)
                    // ContentScales.crop is used for the background image.
                    UiHelpers.Image(payload as ImageRequest, null, fullSize, null, ContentScales.crop, 0.0f, null, composer, 24624, 104)

                    // TextComposable.badgeConstraint is a fixed object, so it is remembered once
                    // with no keys.
                    var constrainSpec = composer.rememberedValue()
                    val sentinel = MutableStateHolder.empty
                    if (constrainSpec == sentinel) {
                        constrainSpec = TextComposable.badgeConstraint
                        composer.updateRememberedValue(constrainSpec)
                    }
                    val badgeMod = cs.constrainAs(mod, avatarBoxRef, constrainSpec as Function1<Any?, Unit>)

                    // A hidden badge emits nothing; otherwise isPrimaryTier is checked before
                    // isSecondaryTier, so a BoostInfo reporting both gets the primary badge, and
                    // one reporting neither gets the default badge. All three share badgeMod.
                    if (!boostInfo.isBadgeHidden) {
                        composer.startReplaceGroup(-211849982)
                        if (boostInfo.isPrimaryTier) {
                            composer.startReplaceGroup(-211797592)
                            BoostComposablesKt.PrimaryBadge(badgeMod, composer, 0)
                            composer.end(false)
                        } else if (boostInfo.isSecondaryTier) {
                            composer.startReplaceGroup(-211613111)
                            BoostComposablesKt.SecondaryBadge(badgeMod, composer, 0)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-211442549)
                            BoostComposablesKt.DefaultBadge(badgeMod, composer, 0)
                            composer.end(false)
                        }
                    } else {
                        // Opened for a hidden badge and closed by the shared end below, keeping
                        // the group count the same in both branches.
                        composer.startReplaceGroup(-221121865)
                    }
                    composer.end(false)

                    var tagTextConstrain = composer.rememberedValue()
                    if (tagTextConstrain == sentinel) {
                        // The one-letter text is constrained to textColumnRef through a fixed
                        // constraint remembered once.
                        tagTextConstrain = TextComposable.letterConstraint
                        composer.updateRememberedValue(tagTextConstrain)
                    }
                    val letterMod = cs.constrainAs(mod, textColumnRef, tagTextConstrain as Function1<Any?, Unit>)

                    val regular = AppTypography.regular
                    val letterSize = android.support.v4.media.session.a_2.o(13)
                    TextComponent.Text(
                        "G", letterMod,
                        0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        TextStyle2.copy(regular, Color.blue, letterSize, null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFC),
                        composer, 6, 0, 65532
                    )

                    // Both the name and the subtitle constraints are keyed on textColumnRef, the
                    // reference of the one-letter text, with ConstrainAsSpec indices 3 and 4.
                    val nameConst = composer.changed(textColumnRef)
                    var nameConstraintSpec = composer.rememberedValue()
                    if (nameConst || nameConstraintSpec == sentinel) {
                        nameConstraintSpec = ConstrainAsSpec(textColumnRef, 3)
                        composer.updateRememberedValue(nameConstraintSpec)
                    }
                    val nameMod = cs.constrainAs(mod, nameRowRef, nameConstraintSpec as Function1<Any?, Unit>)

                    // A null displayName becomes an empty string, so the text call always receives
                    // a non-null value.
                    val displayName = boostInfo.displayName ?: ""
                    val boostName = boostInfo.boostName
                    val semiBold = AppTypography.semiBold
                    val nameSize = android.support.v4.media.session.a_2.o(21)
                    val white = Color.white

                    // The name text receives boostName as its second argument and a semiBold white
                    // style; the subtitle below uses the same call shape with regular weight.
                    ComposeUtils.HighlightedText(
                        displayName,
                        boostName,
                        nameMod,
                        0L, 0L, 0L, 0L,
                        2, false, 2, 0,
                        TextStyle2.copy(semiBold, white, nameSize, null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFC),
                        null, composer, 0, 24960, 372728
                    )

                    val subConst = composer.changed(textColumnRef)
                    var subConstraintSpec = composer.rememberedValue()
                    if (subConst || subConstraintSpec == sentinel) {
                        subConstraintSpec = ConstrainAsSpec(textColumnRef, 4)
                        composer.updateRememberedValue(subConstraintSpec)
                    }
                    val subtitleMod = cs.constrainAs(mod, tagTextRef, subConstraintSpec as Function1<Any?, Unit>)

                    // A null subtitle is replaced the same way; subtitleHighlight is passed
                    // unchanged, whether null or not.
                    val subtitle = boostInfo.subtitle ?: ""
                    ComposeUtils.HighlightedText(
                        subtitle, boostInfo.subtitleHighlight, subtitleMod,
                        0L, 0L, 0L, 0L,
                        0, false, 2, 0,
                        TextStyle2.copy(
                            regular, white,
                            android.support.v4.media.session.a_2.o(13),
                            null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFC
                        ),
                        null, composer, 0, 24576, 376824
                    )

                    // The overlay with its call-to-action row is drawn only when showsOverlay is
                    // true; the else branch opens and closes an empty group.
                    if (boostInfo.showsOverlay) {
                        composer.startReplaceGroup(-209443700)

                        var overlayConstrain = composer.rememberedValue()
                        if (overlayConstrain == sentinel) {
                            overlayConstrain = TextComposable.overlayConstraint
                            composer.updateRememberedValue(overlayConstrain)
                        }
                        val overlayBase = cs.constrainAs(mod, nameTextRef, overlayConstrain as Function1<Any?, Unit>)

                        val black = Color.black
                        // The overlay background is black passed through withAlpha with 0.6f, on a
                        // rounded shape whose radius reuses pad (8f).
                        val dimColor = Color.withAlpha(0.6f, black)
                        val pad = 8f
                        val overlaySized = androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.a_2.b(overlayBase, dimColor, CornerShapes.rounded(pad)),
                                1.0f
                            ),
                            1.0f
                        )

                        // WorkoutLambda.overlayClick is stored once with no keys, so the click
                        // handler stays the same object across recompositions.
                        var clickLambda = composer.rememberedValue()
                        if (clickLambda == sentinel) {
                            clickLambda = WorkoutLambda.overlayClick
                            composer.updateRememberedValue(clickLambda)
                        }

                        // The click is attached to the sized overlay modifier before the box node
                        // is built, so the whole overlay area carries the handler.
                        val clickable = WorkoutComposables.clickableNoRipple(3, overlaySized, clickLambda as Function0<Unit>, false)
                        val aligned = BoxLayouts.boxPolicy(Alignment.topStart, false)
                        val nodeKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                        val ctxA = composer.currentLocalMap()
                        val resolve = ComposedModifiers.materialize(composer, clickable)
                        val nodeFactory = ComposeNodeSetters.factory

                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }

                        val setPolicy = ComposeNodeSetters.setMeasurePolicy
                        RuntimeHelpers.updateNode(composer, aligned, setPolicy)
                        val setLocals = ComposeNodeSetters.setLocals
                        RuntimeHelpers.updateNode(composer, ctxA, setLocals)

                        val setKeyHash = ComposeNodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != nodeKey) {
                            com.appsflyer.internal.i_2.o(nodeKey, composer, nodeKey, setKeyHash)
                        }

                        val setModifier = ComposeNodeSetters.setModifier
                        RuntimeHelpers.updateNode(composer, resolve, setModifier)

                        // The inner row gets a white background with rounded(100f), then an h0
                        // call with 8f, 8f, 10f and 8f, where the third value is the only one that
                        // differs from pad.
                        val padded = com.bumptech.glide.d_2.h0(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.b_2.a.a(mod, Alignment.center),
                                white,
                                CornerShapes.rounded(100f)
                            ),
                            pad, pad, 10f, pad, 0
                        )

                        val ctz = Alignment.centerVertically
                        // The row places its children from the start edge and centers them
                        // vertically.
                        val cd = RowLayouts.rowPolicy(AlignmentRegistry.start, ctz, composer, 48)

                        // The row node reuses nodeFactory and the setters fetched for the overlay
                        // box; only its key, locals and resolved modifier are computed anew.
                        val buyKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                        val ctxB = composer.currentLocalMap()
                        val buyResolve = ComposedModifiers.materialize(composer, padded)

                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }

                        RuntimeHelpers.updateNode(composer, cd, setPolicy)
                        RuntimeHelpers.updateNode(composer, ctxB, setLocals)

                        if (composer.inserting || composer.rememberedValue() != buyKey) {
                            com.appsflyer.internal.i_2.o(buyKey, composer, buyKey, setKeyHash)
                        }

                        RuntimeHelpers.updateNode(composer, buyResolve, setModifier)

                        // A 16f icon followed by the button text, which receives the h0 result
                        // built with 6f.
                        val res = UiHelpers.painterResource(2131231598, 6, composer)
                        val iconSize = androidx.compose.foundation.layout.d_2.l(mod, 16f)
                        UiHelpers.Image(res, null, iconSize, null, null, 0.0f, null, composer, 432, 120)

                        val tp = com.bumptech.glide.d_2.h0(mod, 6f, 0.0f, 0.0f, 0.0f, 14)
                        val buyText = StringResources.stringResource(2131952928, 6, composer)
                        TextComponent.Text(
                            buyText, tp, black, android.support.v4.media.session.a_2.o(13),
                            null, 0L, null, null, 0L, 0,
                            false, 0, 0, semiBold,
                            composer, 3456, 1572864, 65520
                        )

                        com.appsflyer.internal.i_2.r(composer, true, true, false)
                    } else {
                        composer.startReplaceGroup(-221121865)
                        composer.end(false)
                    }
                    composer.end(false)

                    if (scopeState.helpersHashCode != previousRefs) {
                        RuntimeHelpers.sideEffect(onUpdate, composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws a labeled card for case 1: payload is the label text and extra is a
            // ComposableLambda rendered inside the card. The label box, a shadowed white card and
            // the content box are each placed through their own reference.
            1 -> {
                val composer = composerArg as Composer
                val changedSlots = changedArg as Number

                if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
                    this.recomposeState.value = Unit

                    val scopeState = this.scope
                    val previousRefs = scopeState.helpersHashCode
                    scopeState.reset()
                    composer.startReplaceGroup(-643727929)

                    val cs = scopeState
                    val labelRef = cs.createRef()
                    val avatarRef = cs.createRef()
                    val labelRowRef = cs.createRef()

                    var centerConstraint = composer.rememberedValue()
                    val sentinel = MutableStateHolder.empty
                    if (centerConstraint == sentinel) {
                        // ConstrainAsLambdas.labelConstraint is fixed, so it is remembered once
                        // without keys.
                        centerConstraint = ConstrainAsLambdas.labelConstraint
                        composer.updateRememberedValue(centerConstraint)
                    }
                    val centerFn = centerConstraint as Function1<Any?, Unit>
                    val mod = EmptyModifier.INSTANCE
                    val centerOuter = cs.constrainAs(mod, labelRef, centerFn)
                    val heightMod = androidx.compose.foundation.layout.d_2.c(centerOuter, 1.0f)
                    // labelHeight (36f) is used twice: as the label box height here and as the
                    // second Dp passed to the card content, so the two change together.
                    val labelHeight = 36.0f
                    val lrMod = androidx.compose.foundation.layout.a_2.k(30f, 0.0f, 2, androidx.compose.foundation.layout.d_2.d(heightMod, labelHeight))
                    // The label box aligns its child centerStart, so the text below is placed by
                    // the box policy rather than by its own modifier.
                    val rowPolicy = BoxLayouts.boxPolicy(Alignment.centerStart, false)
                    val rowKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val rowCtx = composer.currentLocalMap()
                    val rowResolve = ComposedModifiers.materialize(composer, lrMod)
                    val nodeFactory = ComposeNodeSetters.factory

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val setPolicy = ComposeNodeSetters.setMeasurePolicy
                    RuntimeHelpers.updateNode(composer, rowPolicy, setPolicy)
                    val setLocals = ComposeNodeSetters.setLocals
                    RuntimeHelpers.updateNode(composer, rowCtx, setLocals)

                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        com.appsflyer.internal.i_2.o(rowKey, composer, rowKey, setKeyHash)
                    }

                    val setModifier = ComposeNodeSetters.setModifier
                    RuntimeHelpers.updateNode(composer, rowResolve, setModifier)

                    val rowTextStyle = TextStyle2.copy(
                        AppTypography.semiBold, 0L,
                        android.support.v4.media.session.a_2.o(14),
                        null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFD
                    )
                    val labelColor = ColorPalette.brand
                    // The text gets a null modifier and ColorPalette.brand; its position comes
                    // only from the enclosing box node.
                    TextComponent.Text(
                        payload as String, null, labelColor, 0L, null, 0L,
                        null, null, 0L, 0, false, 0,
                        0, rowTextStyle, composer, 384, 0, 65530
                    )

                    // Closes the label box node.
                    composer.end(true)

                    // PairConstrainSpec is keyed on both labelRef and labelRowRef; labelRowRef can
                    // be used before its own constrainAs below because every reference already
                    // exists from createRef.
                    val avatarConst = composer.changed(labelRef) or composer.changed(labelRowRef)
                    var avatarConstraint = composer.rememberedValue()
                    if (avatarConst || avatarConstraint == sentinel) {
                        avatarConstraint = PairConstrainSpec(labelRef, labelRowRef, 1)
                        composer.updateRememberedValue(avatarConstraint)
                    }
                    val avatarOuter = cs.constrainAs(mod, avatarRef, avatarConstraint as Function1<Any?, Unit>)

                    // cardRadius (12f) feeds both the shadow and the rounded white background, so
                    // the shadow outline and the card corners match.
                    val cardRadius = 12f
                    BoxLayouts.Box(
                        androidx.compose.foundation.a_2.b(
                            Shadows.shadow(avatarOuter, 0.05f, cardRadius, 10f, 3f, 33),
                            Color.white,
                            CornerShapes.rounded(cardRadius)
                        ),
                        composer, 0
                    )

                    // ConstrainAsLambdas.cardConstraint is fixed, so it is remembered once.
                    var partConstraint = composer.rememberedValue()
                    if (partConstraint == sentinel) {
                        partConstraint = ConstrainAsLambdas.cardConstraint
                        composer.updateRememberedValue(partConstraint)
                    }
                    val partOuter = cs.constrainAs(mod, labelRowRef, partConstraint as Function1<Any?, Unit>)
                    val partPolicy = BoxLayouts.boxPolicy(Alignment.topStart, false)
                    val partKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val partCtx = composer.currentLocalMap()
                    val partResolve = ComposedModifiers.materialize(composer, partOuter)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    RuntimeHelpers.updateNode(composer, partPolicy, setPolicy)
                    RuntimeHelpers.updateNode(composer, partCtx, setLocals)

                    if (composer.inserting || composer.rememberedValue() != partKey) {
                        com.appsflyer.internal.i_2.o(partKey, composer, partKey, setKeyHash)
                    }

                    RuntimeHelpers.updateNode(composer, partResolve, setModifier)

                    // The content lambda receives 16f, 36f, 16f and 0f as Dp values, in that
                    // order, together with the composer.
                    val sidePadding = 16f
                    (extra as ComposableLambda).render(
                        Dp(sidePadding),
                        Dp(labelHeight),
                        Dp(sidePadding),
                        Dp(0f),
                        composer, 28086
                    )

                    // The first end closes the content box node and the second closes the group
                    // opened at the start of case 1.
                    composer.end(true)
                    composer.end(false)

                    if (scopeState.helpersHashCode != previousRefs) {
                        RuntimeHelpers.sideEffect(onUpdate, composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws a panel with a pointer for case 2: payload is the title text and extra is the
            // subtitle text. The icon, title, subtitle and a spacer are chained by reference, each
            // constrained to the previous one through ConstrainAsSpec indices 7, 8 and 9.
            2 -> {
                val composer = composerArg as Composer
                val changedSlots = changedArg as Number

                if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
                    this.recomposeState.value = Unit

                    val scopeState = this.scope
                    val previousRefs = scopeState.helpersHashCode
                    scopeState.reset()
                    composer.startReplaceGroup(1477936377)

                    val cs = scopeState
                    val iconRef = cs.createRef()
                    val topInnerRef = cs.createRef()
                    val bottomInnerRef = cs.createRef()
                    val midRef = cs.createRef()
                    val outerBoxRef = cs.createRef()
                    val rootRef = cs.createRef()

                    // The rotated square is placed through ConstrainAsSpec index 6 on midRef, the
                    // panel's reference, so it is rebuilt whenever that reference changes.
                    val barChanged = composer.changed(midRef)
                    var barConstrain = composer.rememberedValue()
                    val sentinel = MutableStateHolder.empty
                    if (barChanged || barConstrain == sentinel) {
                        barConstrain = ConstrainAsSpec(midRef, 6)
                        composer.updateRememberedValue(barConstrain)
                    }
                    val barFn = barConstrain as Function1<Any?, Unit>
                    val mod = EmptyModifier.INSTANCE

                    // Square rotated by 45 degrees, drawn as a pointer
                    val dividerMod = Rotations.rotate(
                        androidx.compose.foundation.layout.d_2.l(
                            cs.constrainAs(mod, outerBoxRef, barFn),
                            13f
                        ),
                        45.0f
                    )
                    // The square and the panel below are filled with the same color value, so they
                    // read as one shape where they overlap.
                    BoxLayouts.Box(
                        androidx.compose.foundation.a_2.b(dividerMod, Graphics.fromLong(4294111994L), Graphics.rectangleShape),
                        composer, 0
                    )

                    var topCs = composer.rememberedValue()
                    if (topCs == sentinel) {
                        // ConstrainAsLambdas.panelConstraint is fixed and remembered once; the
                        // panel uses CornerShapes.rounded(16f).
                        topCs = ConstrainAsLambdas.panelConstraint
                        composer.updateRememberedValue(topCs)
                    }
                    val topInnerMod = cs.constrainAs(mod, midRef, topCs as Function1<Any?, Unit>)

                    BoxLayouts.Box(
                        androidx.compose.foundation.a_2.b(topInnerMod, Graphics.fromLong(4294111994L), CornerShapes.rounded(16f)),
                        composer, 0
                    )

                    var botCs = composer.rememberedValue()
                    if (botCs == sentinel) {
                        botCs = ConstrainAsLambdas.iconConstraint
                        composer.updateRememberedValue(botCs)
                    }
                    // The icon receives 27f and 25f, two different values.
                    val botInnerMod = androidx.compose.foundation.layout.d_2.m(
                        cs.constrainAs(mod, iconRef, botCs as Function1<Any?, Unit>),
                        27f,
                        25f
                    )

                    val icon = UiHelpers.painterResource(2131231157, 6, composer)
                    UiHelpers.Image(icon, null, botInnerMod, null, null, 0.0f, null, composer, 48, 120)

                    val borderChanged = composer.changed(iconRef)
                    var borderConstrain = composer.rememberedValue()
                    if (borderChanged || borderConstrain == sentinel) {
                        // The title is anchored to the icon through index 7, and is rebuilt only
                        // when iconRef changes.
                        borderConstrain = ConstrainAsSpec(iconRef, 7)
                        composer.updateRememberedValue(borderConstrain)
                    }
                    val borderMod = cs.constrainAs(mod, topInnerRef, borderConstrain as Function1<Any?, Unit>)

                    val titleColor = Color.black
                    val bigStyle = TextStyle2.copy(
                        AppTypography.semiBold, 0L,
                        android.support.v4.media.session.a_2.o(14),
                        null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFD
                    )
                    TextComponent.Text(
                        payload as String,
                        borderMod,
                        titleColor,
                        0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, bigStyle,
                        composer, 384, 0, 65528
                    )

                    val divChanged = composer.changed(topInnerRef)
                    var divConstrain = composer.rememberedValue()
                    if (divChanged || divConstrain == sentinel) {
                        // The subtitle follows the title through index 8 and is drawn in its own
                        // color with regular 12 style.
                        divConstrain = ConstrainAsSpec(topInnerRef, 8)
                        composer.updateRememberedValue(divConstrain)
                    }
                    val divMod = cs.constrainAs(mod, bottomInnerRef, divConstrain as Function1<Any?, Unit>)

                    val subStyle = TextStyle2.copy(
                        AppTypography.regular, 0L,
                        android.support.v4.media.session.a_2.o(12),
                        null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFD
                    )
                    val subColor = Graphics.fromLong(4286415500L)
                    TextComponent.Text(
                        extra as String, divMod, subColor,
                        0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, subStyle,
                        composer, 384, 0, 65528
                    )

                    val spacerChanged = composer.changed(bottomInnerRef)
                    var spacerConstrain = composer.rememberedValue()
                    if (spacerChanged || spacerConstrain == sentinel) {
                        // The last element in the chain is an empty box anchored to the subtitle
                        // through index 9, given 22.5f.
                        spacerConstrain = ConstrainAsSpec(bottomInnerRef, 9)
                        composer.updateRememberedValue(spacerConstrain)
                    }
                    val spacerMod = cs.constrainAs(mod, rootRef, spacerConstrain as Function1<Any?, Unit>)
                    BoxLayouts.Box(
                        androidx.compose.foundation.layout.d_2.d(spacerMod, 22.5f),
                        composer, 0
                    )

                    // Closes the group opened at the start of case 2.
                    composer.end(false)

                    if (scopeState.helpersHashCode != previousRefs) {
                        RuntimeHelpers.sideEffect(onUpdate, composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 3 delegates to drawStatusItem with the same arguments.
            3 -> return drawStatusItem(composerArg, changedArg)
            // Draws a calendar day cell for case 4: payload is the LocalDate and extra is a short
            // text drawn in white bold. Three guidelines measured from the top anchor the bar, the
            // month name and that text through ConstrainAction indices 0, 1 and 2.
            4 -> {
                val composer = composerArg as Composer
                val changedSlots = changedArg as Number
                val date = payload as LocalDate

                if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
                    this.recomposeState.value = Unit

                    val scopeState = this.scope
                    val previousRefs = scopeState.helpersHashCode
                    scopeState.reset()
                    composer.startReplaceGroup(-714242512)

                    // The fractions are measured from the top edge; 0.22727273 is about 23 percent
                    // down, 0.7045455 about 70 percent and 0.8409091 about 84 percent.
                    val guideLeft = scopeState.createGuidelineFromTop(0.22727273f)
                    val guideRight = scopeState.createGuidelineFromTop(0.8409091f)
                    val guideCenter = scopeState.createGuidelineFromTop(0.7045455f)

                    val cs = scopeState
                    val barRef = cs.createRef()
                    val topBoundRef = cs.createRef()
                    val dayRef = cs.createRef()
                    val capRef = cs.createRef()

                    // The bar constraint depends on guideCenter; because the guideline is created
                    // anew after every reset, the changed check decides whether the remembered
                    // ConstrainAction is rebuilt.
                    val barChanged = composer.changed(guideCenter)
                    var barConstrain = composer.rememberedValue()
                    val sentinel = MutableStateHolder.empty
                    if (barChanged || barConstrain == sentinel) {
                        barConstrain = ConstrainAction(guideCenter, 0)
                        composer.updateRememberedValue(barConstrain)
                    }
                    val barFn = barConstrain as Function1<Any?, Unit>
                    val mod = EmptyModifier.INSTANCE
                    val barOuter = cs.constrainAs(mod, barRef, barFn)
                    val barWithWidth = androidx.compose.foundation.layout.d_2.c(barOuter, 1.0f)
                    val barInset = 2f
                    // barInset (2f) is passed for three sides and 0f for the fourth.
                    val barPadded = androidx.compose.foundation.layout.a_2.m(barWithWidth, barInset, barInset, barInset, 0.0f, 8)
                    val barColor = Graphics.fromLong(4294962930L)
                    val barCorner = 3f
                    // roundedCorners receives 3f for its first two corners and 0f for the other
                    // two.
                    BoxLayouts.Box(
                        androidx.compose.foundation.a_2.b(barPadded, barColor, CornerShapes.roundedCorners(barCorner, barCorner, 0.0f, 0.0f, 12)),
                        composer, 0
                    )

                    // The month name is shown above the first day of each month
                    if (date.getDayOfMonth() == 1) {
                        // Opened only on the first day of a month; other days open an empty group,
                        // and the end after the if closes whichever was opened.
                        composer.startReplaceGroup(-713490856)

                        val midChanged = composer.changed(guideLeft)
                        var midConstrain = composer.rememberedValue()
                        if (midChanged || midConstrain == sentinel) {
                            midConstrain = ConstrainAction(guideLeft, 1)
                            composer.updateRememberedValue(midConstrain)
                        }
                        val midOuter = cs.constrainAs(mod, topBoundRef, midConstrain as Function1<Any?, Unit>)

                        val month = date.getMonth()
                        val monthName = UiHelpers.monthLabel(month, composer)

                        // The size is 9.5 divided by the system font scale, so the scale cancels
                        // out; at a font scale of 1.25 the value passed is 7.6, and at 1.0 it
                        // stays 9.5.
                        val monthStyle = TextStyle2.copy(
                            AppTypography.semiBold, 0L,
                            android.support.v4.media.session.a_2.n(
                                9.5 / AppContext.get().getResources().getConfiguration().fontScale
                            ),
                            null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFD
                        )
                        TextComponent.Text(
                            monthName,
                            midOuter,
                            Graphics.fromLong(4286348412L),
                            0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, monthStyle,
                            composer, 384, 0, 65528
                        )
                    } else {
                        composer.startReplaceGroup(-717396949)
                    }
                    composer.end(false)

                    // DayConstraints.dayNumber is fixed and remembered once.
                    var dayCs = composer.rememberedValue()
                    if (dayCs == sentinel) {
                        dayCs = DayConstraints.dayNumber
                        composer.updateRememberedValue(dayCs)
                    }
                    val dayMod = cs.constrainAs(mod, dayRef, dayCs as Function1<Any?, Unit>)

                    // The day number is the plain integer as text, so day 7 shows "7" with no
                    // leading zero.
                    val dayNumber = date.getDayOfMonth().toString()
                    val dayStyle = TextStyle2.copy(
                        AppTypography.semiBold, 0L,
                        android.support.v4.media.session.a_2.o(14),
                        null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFD
                    )
                    TextComponent.Text(
                        dayNumber, dayMod, Color.black,
                        0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, dayStyle,
                        composer, 384, 0, 65528
                    )

                    // The text from extra is placed against guideRight through ConstrainAction
                    // index 2 and uses AppTypography.bold.
                    val capChanged = composer.changed(guideRight)
                    var capCs = composer.rememberedValue()
                    if (capChanged || capCs == sentinel) {
                        capCs = ConstrainAction(guideRight, 2)
                        composer.updateRememberedValue(capCs)
                    }
                    val capMod = cs.constrainAs(mod, capRef, capCs as Function1<Any?, Unit>)

                    val capStyle = TextStyle2.copy(
                        AppTypography.bold, 0L,
                        com.bumptech.glide.c_2.q(8),
                        null, null, 0L, null, null, 0, 0L, null, null, null, 0x00FFFFFD
                    )
                    val capColor = Color.white
                    TextComponent.Text(
                        extra as String, capMod, capColor,
                        0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, capStyle,
                        composer, 384, 0, 65528
                    )

                    // Closes the group opened at the start of case 4.
                    composer.end(false)

                    if (scopeState.helpersHashCode != previousRefs) {
                        RuntimeHelpers.sideEffect(onUpdate, composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Case 5 delegates to drawSummaryRow with the same arguments.
            5 -> return drawSummaryRow(composerArg, changedArg)
            else -> {
                // Draws an offer card for every caseIndex outside 0 to 5: a white column card with
                // an image, a title, a subtitle and a row of two buttons, plus a close icon
                // outside the column. payload is the callback wrapped for the first button and the
                // close icon, and extra is the one wrapped for the second button.
                val composer = composerArg as Composer
                val changedSlots = changedArg as Number
                val secondaryLambda = extra as Function0<Unit>
                val multiPurposeLambda = payload as Function0<Unit>

                if ((changedSlots.toInt() and 3) != 2 || !composer.isSkipping()) {
                    this.recomposeState.value = Unit

                    val scopeState = this.scope
                    val previousRefs = scopeState.helpersHashCode
                    scopeState.reset()
                    composer.startReplaceGroup(1107499364)

                    val cs = scopeState
                    val mainColRef = cs.createRef()
                    val drawableRef = cs.createRef()

                    var cardCs = composer.rememberedValue()
                    val sentinel = MutableStateHolder.empty
                    if (cardCs == sentinel) {
                        // PaywallConstraints.card is fixed and remembered once.
                        cardCs = PaywallConstraints.card
                        composer.updateRememberedValue(cardCs)
                    }
                    val cardFn = cardCs as Function1<Any?, Unit>
                    val mod = EmptyModifier.INSTANCE
                    val mainColPadded = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.k(20f, 0.0f, 2, cs.constrainAs(mod, mainColRef, cardFn)),
                        1.0f
                    )

                    val cardColor = Color.white
                    val cardMod = androidx.compose.foundation.a_2.b(mainColPadded, cardColor, CornerShapes.rounded(16f))

                    // The card is a column node whose children are stacked from the top and
                    // centered horizontally.
                    val boxPolicy = BoxKt.columnPolicy(AlignmentRegistry.top, Alignment.centerHorizontally, composer, 48)
                    val boxKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val boxCtx = composer.currentLocalMap()
                    val boxResolve = ComposedModifiers.materialize(composer, cardMod)
                    val nodeFactory = ComposeNodeSetters.factory

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    val setPolicy = ComposeNodeSetters.setMeasurePolicy
                    RuntimeHelpers.updateNode(composer, boxPolicy, setPolicy)
                    val setLocals = ComposeNodeSetters.setLocals
                    RuntimeHelpers.updateNode(composer, boxCtx, setLocals)

                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        com.appsflyer.internal.i_2.o(boxKey, composer, boxKey, setKeyHash)
                    }

                    val setModifier = ComposeNodeSetters.setModifier
                    RuntimeHelpers.updateNode(composer, boxResolve, setModifier)

                    // The image receives 29f as the second value of its a_2.m call, with 0f for
                    // the others.
                    val backMod = androidx.compose.foundation.layout.a_2.m(mod, 0.0f, 29f, 0.0f, 0.0f, 13)
                    val backDrawable = UiHelpers.painterResource(2131231472, 6, composer)
                    UiHelpers.Image(backDrawable, null, backMod, null, null, 0.0f, null, composer, 432, 120)

                    // titleInset (32f) appears on both sides of the title; the subtitle below uses
                    // 27f on both sides.
                    val titleInset = 32f
                    val titleMod = androidx.compose.foundation.layout.a_2.m(mod, titleInset, 5f, titleInset, 0.0f, 8)
                    val titleStr = StringResources.stringResource(2131952828, 6, composer)
                    val titleSize = com.bumptech.glide.c_2.q(22)
                    val black = Color.black
                    val semiBold = AppTypography.semiBold
                    // Title and subtitle both pass TextAlignStyle(3) as their alignment argument.
                    TextComponent.Text(
                        titleStr, titleMod, black,
                        titleSize, null, 0L, null, TextAlignStyle(3), 0L, 0,
                        false, 0, 0, semiBold,
                        composer, 384, 1572864, 65008
                    )

                    val subInset = 27f
                    val subMod = androidx.compose.foundation.layout.a_2.m(mod, subInset, 4f, subInset, 0.0f, 8)
                    val subStr = StringResources.stringResource(2131952827, 6, composer)
                    val subSize = com.bumptech.glide.c_2.q(15)
                    val subColor = Graphics.fromRgb(158, 158, 158)
                    val medium = AppTypography.medium
                    TextComponent.Text(
                        subStr, subMod, subColor,
                        subSize, null, 0L, null, TextAlignStyle(3), 0L, 0,
                        false, 0, 0, medium,
                        composer, 384, 1572864, 65008
                    )

                    // rowInset (30f) is passed for both sides, with 41f and 31f as the other two
                    // values.
                    val rowInset = 30f
                    val annualMod = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.l(mod, rowInset, 41f, rowInset, 31f),
                        1.0f
                    )
                    // The button row places its children from the start edge and aligns them to
                    // the top.
                    val annualCd = RowLayouts.rowPolicy(AlignmentRegistry.start, Alignment.top, composer, 0)
                    val annualKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val annualCtx = composer.currentLocalMap()
                    val annualResolve = ComposedModifiers.materialize(composer, annualMod)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    RuntimeHelpers.updateNode(composer, annualCd, setPolicy)
                    RuntimeHelpers.updateNode(composer, annualCtx, setLocals)

                    if (composer.inserting || composer.rememberedValue() != annualKey) {
                        com.appsflyer.internal.i_2.o(annualKey, composer, annualKey, setKeyHash)
                    }

                    RuntimeHelpers.updateNode(composer, annualResolve, setModifier)

                    // The first button's callback is rebuilt when the payload callback changes;
                    // PaywallLambda receives 1 and that callback.
                    val annualLambdaChanged = composer.changed(multiPurposeLambda)
                    var annualLambda = composer.rememberedValue()
                    if (annualLambdaChanged || annualLambda == sentinel) {
                        annualLambda = PaywallLambda(1, multiPurposeLambda)
                        composer.updateRememberedValue(annualLambda)
                    }

                    // Both buttons pass weight 1.0f and buttonHeight (60f), so they get matching
                    // sizes.
                    val annualClick = RowWeights.weight(WorkoutComposables.clickable(3, mod, annualLambda as Function0<Unit>, false), 1.0f)
                    val buttonHeight = 60f
                    val annualBox = androidx.compose.foundation.layout.d_2.d(annualClick, buttonHeight)
                    val accent = Graphics.fromRgb(240, 0, 58)
                    val buttonCorner = 8f
                    // The first button goes through the same c_2.d call as the step rings'
                    // outlines, with 1f and the accent color; its text is drawn in the accent
                    // color.
                    val annualBordered = com.bumptech.glide.c_2.d(annualBox, 1f, accent, CornerShapes.rounded(buttonCorner))

                    val center = Alignment.center
                    // Each button is a box node centering its single text child.
                    val annualBoxPolicy = BoxLayouts.boxPolicy(center, false)
                    val annualBoxKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val annualBoxCtx = composer.currentLocalMap()
                    val annualBoxResolve = ComposedModifiers.materialize(composer, annualBordered)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    RuntimeHelpers.updateNode(composer, annualBoxPolicy, setPolicy)
                    RuntimeHelpers.updateNode(composer, annualBoxCtx, setLocals)

                    if (composer.inserting || composer.rememberedValue() != annualBoxKey) {
                        com.appsflyer.internal.i_2.o(annualBoxKey, composer, annualBoxKey, setKeyHash)
                    }

                    RuntimeHelpers.updateNode(composer, annualBoxResolve, setModifier)

                    val annualText = StringResources.stringResource(2131952825, 6, composer)
                    val buttonTextSize = com.bumptech.glide.c_2.q(16)
                    TextComponent.Text(
                        annualText, null, Graphics.fromRgb(240, 0, 58),
                        buttonTextSize,
                        null, 0L, null, null, 0L, 0,
                        false, 0, 0, semiBold,
                        composer, 384, 1572864, 65522
                    )

                    // Closes the first button's box node before the spacer is added to the row.
                    composer.end(true)

                    // The 11f spacer sits between the two buttons inside the row.
                    DotsIndicator.Spacer(composer, androidx.compose.foundation.layout.d_2.o(mod, 11f))

                    // The second button wraps extra, not payload, and PaywallLambda receives 2.
                    val monthlyLambdaChanged = composer.changed(secondaryLambda)
                    var monthlyLambda = composer.rememberedValue()
                    if (monthlyLambdaChanged || monthlyLambda == sentinel) {
                        monthlyLambda = PaywallLambda(2, secondaryLambda)
                        composer.updateRememberedValue(monthlyLambda)
                    }

                    val monthlyClick = RowWeights.weight(WorkoutComposables.clickable(3, mod, monthlyLambda as Function0<Unit>, false), 1.0f)
                    val monthlyBox = androidx.compose.foundation.layout.d_2.d(monthlyClick, buttonHeight)
                    // The second button goes through the same a_2.b call used for filled
                    // backgrounds elsewhere, with the accent color, and its text uses cardColor.
                    val monthlyBordered = androidx.compose.foundation.a_2.b(monthlyBox, Graphics.fromRgb(240, 0, 58), CornerShapes.rounded(buttonCorner))

                    val monthlyBoxPolicy = BoxLayouts.boxPolicy(center, false)
                    val monthlyBoxKey = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val monthlyBoxCtx = composer.currentLocalMap()
                    val monthlyBoxResolve = ComposedModifiers.materialize(composer, monthlyBordered)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    RuntimeHelpers.updateNode(composer, monthlyBoxPolicy, setPolicy)
                    RuntimeHelpers.updateNode(composer, monthlyBoxCtx, setLocals)

                    if (composer.inserting || composer.rememberedValue() != monthlyBoxKey) {
                        com.appsflyer.internal.i_2.o(monthlyBoxKey, composer, monthlyBoxKey, setKeyHash)
                    }

                    RuntimeHelpers.updateNode(composer, monthlyBoxResolve, setModifier)

                    val monthlyText = StringResources.stringResource(2131952826, 6, composer)
                    TextComponent.Text(
                        monthlyText, null, cardColor,
                        com.bumptech.glide.c_2.q(16), null, 0L, null, null, 0L, 0,
                        false, 0, 0, semiBold,
                        composer, 384, 1572864, 65522
                    )

                    // Closes the second button's box node, then the row, then the column card, in
                    // that order.
                    composer.end(true)

                    composer.end(true)
                    composer.end(true)

                    // The close icon is placed relative to the card's reference through
                    // CloseConstraint with 4 and is rebuilt when that reference changes.
                    val closeConstChanged = composer.changed(mainColRef)
                    var closeConstrain = composer.rememberedValue()
                    if (closeConstChanged || closeConstrain == sentinel) {
                        closeConstrain = CloseConstraint(mainColRef, 4)
                        composer.updateRememberedValue(closeConstrain)
                    }
                    val closeOuter = cs.constrainAs(mod, drawableRef, closeConstrain as Function1<Any?, Unit>)

                    // The close icon wraps the same payload callback as the first button but with
                    // 3 as PaywallLambda's first argument.
                    val closeLambdaChanged = composer.changed(multiPurposeLambda)
                    var closeLambda = composer.rememberedValue()
                    if (closeLambdaChanged || closeLambda == sentinel) {
                        closeLambda = PaywallLambda(3, multiPurposeLambda)
                        composer.updateRememberedValue(closeLambda)
                    }

                    val closeClickable = WorkoutComposables.clickable(3, closeOuter, closeLambda as Function0<Unit>, false)
                    val closeDrawable = UiHelpers.painterResource(2131231228, 6, composer)
                    UiHelpers.Image(closeDrawable, null, closeClickable, null, null, 0.0f, null, composer, 48, 120)

                    // Closes the group opened at the start of this branch.
                    composer.end(false)

                    // As in every other body, onUpdate is passed on only when this run changed the
                    // scope's helper hash.
                    if (scopeState.helpersHashCode != previousRefs) {
                        RuntimeHelpers.sideEffect(onUpdate, composer)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
