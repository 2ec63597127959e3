/*
 * Renders one of three composable bodies, picked by the constructor used: the UiScaleInfo
 * constructor sets variant 0, the four-state one sets 1 and the Player one sets 2. Body 0 forwards
 * scale, SKUs and three callbacks to the purchase content. Body 1 sizes a scaled box from the
 * receiving box's maximum width and the density, then hosts a FrameContent lambda built from the
 * callback and four states. Body 2 emits a clipped, rounded box around an embedded view bound to
 * the player, runs a keyed effect, then draws a title and controls.
 */
package app.pricing.ui

import coil.request.end
import coil.request.shouldExecute
import app.actions.StateSetter
import app.ui.callbacks.SwitchingFunction1
import clipping.Clips
import app.coroutine.SuspendBlock
import frames.FrameContent
import graphics.GraphicsDefaults
import app.subscribe2.SwitchFunction1
import lambdas.ComposableLambdas
import layout.Boxes
import node.UiNodes
import platform.Locals
import app.workout.review.RestCanvas
import app.workout.review.RestFrame
import app.workout.review.WorkoutReviewComposables
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import runtime.RuntimeSupport
import scaled.ScaledBoxes
import shapes.RoundedShapes
import slots.ContentSlot
import subscribe.SkusInfo
import subscribe.UiScaleInfo
import ui.Alignments
import ui.ModifierMaterializer
import androidx.compose.ui.unit.Constraints
import unit.maxWidth
import unit.toDp
import androidx.compose.foundation.layout.b
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.media3.common.Player

/**
 * Composable screen body; [variant] selects which of the bodies below is rendered.
 */
class ScreenLambda : ContentSlot {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke reads it to pick the body.
     */
    val variant: Int
    /**
     * Holds UiScaleInfo for variant 0, a MutableState for 1 and a Player for 2.
     */
    val first: Any?
    val action: Function0<*>
    /**
     * Holds SkusInfo for variant 0 and a MutableState for variants 1 and 2.
     */
    val fourth: Any?
    val second: Any?
    val third: Any?

    constructor(first: UiScaleInfo, action: Function0<*>, fourth: SkusInfo, second: Function0<*>, third: Function0<*>) {
        variant = 0
        this.first = first
        this.action = action
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                val scaleInfo = first as UiScaleInfo
                val skus = fourth as SkusInfo
                val onSecondary = second as Function0<*>
                val onThird = third as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val scale = scaleInfo.scale
                    // action goes first, and the second and third callbacks are passed after the
                    // SKUs.
                    BottomContents.purchaseContent(null, action, scale, skus, onSecondary, onThird, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val firstState = first as MutableState<*>
                val secondState = second as MutableState<*>
                val thirdState = third as MutableState<*>
                val fourthState = fourth as MutableState<*>
                val scope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 1 and 2 are both clear, the receiver's change state is recorded: 4 if
                // the scope changed since the last composition, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Bit 1 joins the mask here, so changed 18 (receiver unchanged, nothing else)
                // gives false, while 20 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val maxWidth: Float = Constraints.maxWidth(scope.b)
                    val unitSize = (composer.consume(Locals.density) as Density).toDp(1)
                    val sizeChanged = composer.changed(maxWidth) or composer.changed(unitSize)
                    var sizeValue = composer.rememberedValue()
                    // Recomputed when width or unit size changes; a max width of 600 with a unit
                    // size of 2 gives 600 / 2 / 300 * 52 = 52.
                    if (sizeChanged || sizeValue === Composers.empty) {
                        // Scales a 52-unit height against a 300-unit reference width
                        sizeValue = Dp(maxWidth / unitSize / 300 * 52)
                        composer.updateRememberedValue(sizeValue)
                    }
                    // The FrameContent lambda is remembered under a fixed key and receives action
                    // and all four states.
                    ScaledBoxes.scaledBox(
                        null,
                        (sizeValue as Dp).value,
                        ComposableLambdas.rememberLambda(-2105615019, FrameContent(action, firstState, secondState, thirdState, fourthState), composer),
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val listener = first as Player
                val text = third as String
                val onSecondary = second as Function0<*>
                val layerState = fourth as MutableState<Any?>
                val canvas = receiver as RestCanvas
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same receiver bookkeeping as variant 1, here for the RestCanvas.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(canvas)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val wide = canvas.wide
                    // Wide canvases get one fixed frame and narrow ones another; the four numbers
                    // go to RestFrame as given.
                    val frame = if (wide) RestFrame(47.0F, 48.0F, 335.0F, 279.0F) else RestFrame(48.0F, 82.0F, 279.0F, 426.0F)
                    val listenerChanged = composer.changedInstance(listener)
                    // canvasBits keeps bits 1 to 3 of changed and equals 4 only when the canvas
                    // was marked changed; it drives the rebuilds below and is passed to title and
                    // controls.
                    val canvasBits = changed and 0xe
                    val effectChanged = listenerChanged or (canvasBits == 4)
                    var effectValue = composer.rememberedValue()
                    val empty = Composers.empty
                    if (effectChanged || effectValue === empty) {
                        effectValue = SuspendBlock(listener, canvas, null, 19)
                        composer.updateRememberedValue(effectValue)
                    }
                    // The effect is keyed on the listener and the wide flag, so a new player or a
                    // layout switch gives a new key.
                    RuntimeSupport.keyedLaunchedEffect(listener, wide, effectValue as Function2<*, *, *>, composer)
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        Clips.clip(WorkoutReviewComposables.frameModifier(canvas, frame), RoundedShapes.rounded(canvas.scale * 16.0F)),
                        GraphicsDefaults.color(4292401368L),
                        GraphicsDefaults.rectangleShape
                    )
                    val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = UiNodes.constructor
                    // Emits the layout node for the box that hosts the view
                    composer.startReusableNode()
                    // A node is created only while inserting and reused otherwise; every step up
                    // to composer.end(true) fills that one node.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals, key hash and modifier are applied to the node in
                    // this order before its child view is emitted.
                    RuntimeSupport.setNodeValue(composer, measurePolicy, UiNodes.setMeasurePolicy)
                    RuntimeSupport.setNodeValue(composer, localMap, UiNodes.setLocals)
                    val setKeyHash = UiNodes.setKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeSupport.setNodeValue(composer, materialized, UiNodes.setModifier)
                    val fillModifier: Modifier = androidx.compose.foundation.layout.d_2.c
                    val stateChanged = composer.changed(layerState)
                    var layerValue = composer.rememberedValue()
                    if (stateChanged || layerValue === empty) {
                        // The setter is rebuilt when layerState changes or on first composition.
                        layerValue = StateSetter(layerState, 19)
                        composer.updateRememberedValue(layerValue)
                    }
                    val viewModifier = androidx.compose.ui.graphics.a_2.a(fillModifier, layerValue as Function1<*, *>)
                    val factoryChanged = composer.changedInstance(listener)
                    var factoryValue = composer.rememberedValue()
                    // The view factory depends only on the listener, so a new Player instance
                    // gives a new factory.
                    if (factoryChanged || factoryValue === empty) {
                        factoryValue = SwitchFunction1(listener, 14)
                        composer.updateRememberedValue(factoryValue)
                    }
                    val viewFactory = factoryValue as Function1<*, *>
                    // The update block is rebuilt when the canvas was marked changed or the
                    // listener instance differs.
                    val updateChanged = (canvasBits == 4) or composer.changedInstance(listener)
                    var updateValue = composer.rememberedValue()
                    if (updateChanged || updateValue === empty) {
                        updateValue = SwitchingFunction1(14, canvas, listener)
                        composer.updateRememberedValue(updateValue)
                    }
                    androidx.compose.ui.viewinterop.a_2.a(viewFactory, viewModifier, updateValue as Function1<*, *>, composer, 0, 0)
                    // Closes the node opened by startReusableNode, so the title and controls that
                    // follow are emitted after it, not inside it.
                    composer.end(true)
                    WorkoutReviewComposables.title(canvas, text, false, composer, canvasBits or 0x180)
                    WorkoutReviewComposables.controls(canvas, false, action, onSecondary, composer, canvasBits or 0x30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Sets variant 2 and stores each value in the field the else body reads.
     */
    constructor(first: Player, third: String, action: Function0<*>, second: Function0<*>, fourth: MutableState<*>) {
        variant = 2
        this.first = first
        this.third = third
        this.action = action
        this.second = second
        this.fourth = fourth
    }

    /**
     * Sets variant 1; action goes to FrameContent and the four states fill first through fourth in
     * that order.
     */
    constructor(action: Function0<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>) {
        variant = 1
        this.action = action
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
