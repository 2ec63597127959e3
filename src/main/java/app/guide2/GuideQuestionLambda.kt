/*
 * Supplies three composable bodies for a body-type question, chosen by a mode that the constructor
 * sets. Mode 0 transforms a modifier: when enabled, it remembers a coroutine scope and a
 * SliderPointerHandler and appends a pointer-input element. Mode 1 sizes a body figure to the
 * available box and, once progressState is above zero, adds selectable body parts beside it. Mode
 * 2 builds the whole question column: title, gender-specific animation, nested box, slider, level
 * labels and a Next button. The fields are reused across modes, so each branch casts them back to
 * whatever its constructor stored.
 */
package app.guide2

import coil.request.currentLocalMap
import coil.request.end
import coil.request.shouldExecute
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.b
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import anim.JsonAnimation
import callbacks.StateAction
import callbacks.StateUpdater
import figure.FemaleFigure
import figure.MaleFigure
import kotlinx.coroutines.CoroutineScope
import gesture.DragState
import graphics.Colors
import guidecontent.GuideBodyLambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import lambdas.ComposableLambdas
import layout.BoxAligner
import layout.BoxMeasurePolicy
import layout.BoxPolicies
import layout.LayoutComposables
import layout.RowPolicies
import layout.Weights
import app.ui.graphics.TextComposable
import profile.BodyType
import profile.Gender
import node.NodeSetters
import app.animation3.BodyPartsComponents
import ui.CompositionLocals
import pointer.PointerEvents
import positioning.PositionCallback
import resources.Strings
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil.request.StringFormatter
import screen.ScreenMetricsCalculator
import sizing.ScreenMetrics
import app.style.AppTextStyles
import app.style.ColorPalette
import androidx.compose.ui.text.TextStyle
import textlayout.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.ui.unit.Dp

class GuideQuestionLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the SliderDragState constructor, 1 by the Density constructor and 2 by the
     * onNext constructor. Invoke branches on it.
     */
    val mode: Int
    /**
     * Holds the drag state in mode 0, a Density in mode 1 and the onNext callback in mode 2.
     */
    val content: Any?
    val progressState: MutableState<*>
    /**
     * Holds the MutableInteractionSource in mode 0 and the Gender in modes 1 and 2.
     */
    val gender: Any?
    val bottomPadding: Float
    /**
     * Holds the offset state in mode 0, the selected parts set in mode 1 and the level list in
     * mode 2.
     */
    val options: Any?
    val enabled: Boolean
    /**
     * Holds the value state in modes 0 and 2 and the parts callback in mode 1.
     */
    val onSelect: Any?

    constructor(
        content: Density,
        progressState: MutableState<*>,
        gender: Gender,
        bottomPadding: Float,
        options: Set<*>,
        enabled: Boolean,
        onSelect: Function1<*, *>
    ) {
        mode = 1
        this.content = content
        this.progressState = progressState
        this.gender = gender
        this.bottomPadding = bottomPadding
        this.options = options
        this.enabled = enabled
        this.onSelect = onSelect
    }

    /**
     * The untyped arguments fit Function3. Each branch casts receiver to the Modifier or
     * BoxWithConstraintsScope it needs, composerArg to Composer and changedArg to Int.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = b_2.a
        // Compared by identity with rememberedValue to tell an empty slot from a stored value, in
        // every remember block below.
        val empty = Composers.Empty
        when (mode) {
            0 -> {
                val dragState = content as DragState
                val interactionSource = gender as MutableInteractionSource
                val valueState = onSelect as State<*>
                val offsetState = options as MutableState<*>
                var modifier = receiver as Modifier
                val composer = composerArg as Composer
                // Each branch of enabled opens exactly one inner replace group, so both paths
                // leave the same group shape. Every start here is matched by an end(false).
                composer.startReplaceGroup(-701679080)
                if (enabled) {
                    composer.startReplaceGroup(-115588954)
                    // The scope is created only when the slot is empty and is then kept. It is one
                    // of the inputs that decide whether the handler is rebuilt.
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === empty) {
                        scopeValue = ComposeHelpers.createCoroutineScope(kotlin.coroutines.g_2.a, composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val coroutineScope = scopeValue as CoroutineScope
                    // Passed to SuspendPointerInputElement as its keys. In Compose, a change in
                    // these keys restarts the pointer input.
                    val keys = arrayOf<Any?>(dragState, interactionSource, bottomPadding)
                    val progress = progressState
                    // The non-short-circuit `or` makes every changed call run, so each one records
                    // its current value in its slot. With `||`, an early true would skip the later
                    // calls and leave their slots stale.
                    val invalid = composer.changed(progress) or composer.changed(valueState) or
                        composer.changedInstance(coroutineScope) or composer.changedInstance(dragState) or
                        composer.changed(offsetState)
                    var handlerValue = composer.rememberedValue()
                    // The handler is rebuilt on first composition or when any captured state,
                    // scope or drag state changed. Otherwise the remembered instance is passed to
                    // the element again.
                    if (invalid || handlerValue === empty) {
                        val pointerHandler = SliderPointerHandler(progress, valueState, coroutineScope, dragState, offsetState)
                        composer.updateRememberedValue(pointerHandler)
                        handlerValue = pointerHandler
                    }
                    val handler = handlerValue as PointerInputEventHandler
                    val emptyEvent = PointerEvents.Empty
                    // Appends the pointer input after whatever the caller's modifier already
                    // holds. When enabled is false, the modifier is returned unchanged.
                    modifier = modifier.then(SuspendPointerInputElement(null, null, keys, handler, 3))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-114624978)
                    composer.end(false)
                }
                composer.end(false)
                return modifier
            }
            1 -> {
                val density = content as Density
                val selectedGender = gender as Gender
                val selectedParts = options as Set<*>
                val onPartsChange = onSelect as Function1<*, *>
                val constraintsScope = receiver as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val endAlignment = Alignment.BottomEnd
                val startAlignment = Alignment.BottomStart
                // If the low bits of changed say nothing about the scope, the composer is asked.
                // It ORs in 4 when the scope changed and 2 when it did not.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(constraintsScope)) 2 else 4
                }
                // shouldExecute decides from the masked changed bits whether to run. When it
                // returns false, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The scope's pixel constraints are divided by the pixel size of one unit at
                    // the current density, turning them into units.
                    val unitSize = (composer.consume(CompositionLocals.LocalDensity) as Density).toPixels(1)
                    val maxWidth = Dp.maxWidth(constraintsScope.b) / unitSize
                    val widthFromHeight = Dp.maxHeight(constraintsScope.b) / unitSize * 0.625f
                    // Takes the smaller of the width bound and 0.625 times the height bound. For
                    // example, with unitSize 2, 800 px of width and 1200 px of height give 400 and
                    // 375, so figureWidth is 375.
                    val figureWidth = if (maxWidth > widthFromHeight) widthFromHeight else maxWidth
                    val bottomCenter = Alignment.BottomCenter
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val figureModifier = a_2.c(d_2.o(boxScope.a(modifierCompanion, bottomCenter), figureWidth), 0.625f)
                    // The position callback captures density and progressState. It is recreated
                    // only when density changes or the slot is empty; a new progressState instance
                    // alone does not rebuild it.
                    val densityChanged = composer.changed(density)
                    var positionCallback = composer.rememberedValue()
                    if (densityChanged || positionCallback === empty) {
                        positionCallback = PositionCallback(density, progressState, 2)
                        composer.updateRememberedValue(positionCallback)
                    }
                    val positionedModifier = androidx.compose.ui.layout.a_2.e(figureModifier, positionCallback as Function1<*, *>)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, positionedModifier)
                    val factory = NodeSetters.Constructor
                    // Node emission order: create or reuse the node, then set the measure policy
                    // and composition locals. The key hash is set only on insert or when it
                    // differs from the remembered hash, then the modifier. The end(true) after the
                    // figure closes this box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, boxPolicy, NodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setKeyHash)
                    }
                    ComposeHelpers.set(composer, materialized, NodeSetters.SetModifier)
                    // Body parts appear only once progressState holds a value above zero. The
                    // empty replace group in the else branch keeps the group structure the same,
                    // and the end(false) after the if closes whichever group was opened.
                    if ((progressState.value as Number).toFloat() > 0.0f) {
                        composer.startReplaceGroup(1715594121)
                        val male = Gender.Male
                        val partsEnabled = enabled
                        // The male and female parts get identical modifiers and arguments,
                        // including the current progress value, the selected parts and enabled.
                        // Only the component called differs.
                        if (selectedGender == male) {
                            composer.startReplaceGroup(1715629957)
                            BodyPartsComponents.MaleParts(
                                a_2.m(boxScope.a(a_2.c(d_2.c(a_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, 60 + bottomPadding, 7), 0.5f), 0.3636f), startAlignment), 30f, 0.0f, 0.0f, 0.0f, 14),
                                selectedParts, (progressState.value as Number).toFloat(), partsEnabled, onPartsChange, composer, 0
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1716396835)
                            BodyPartsComponents.FemaleParts(
                                a_2.m(boxScope.a(a_2.c(d_2.c(a_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, 60 + bottomPadding, 7), 0.5f), 0.3636f), startAlignment), 30f, 0.0f, 0.0f, 0.0f, 14),
                                selectedParts, (progressState.value as Number).toFloat(), partsEnabled, onPartsChange, composer, 0
                            )
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(1709473636)
                    }
                    composer.end(false)
                    // The figure is emitted after the parts in the same box. Gender chooses the
                    // component, and both variants share one modifier chain.
                    if (selectedGender == Gender.Male) {
                        composer.startReplaceGroup(1717231200)
                        MaleFigure.Content(
                            boxScope.a(a_2.c(d_2.c(a_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, 60 + bottomPadding, 7), 0.55f), 0.4f), endAlignment),
                            selectedParts, composer, 0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1717717342)
                        FemaleFigure.Content(
                            boxScope.a(a_2.c(d_2.c(a_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, 60 + bottomPadding, 7), 0.55f), 0.4f), endAlignment),
                            selectedParts, composer, 0
                        )
                        composer.end(false)
                    }
                    // Closes the box node. It must follow the figure so that both the parts and
                    // the figure are its children.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val onNext = content as Function0<*>
                val selectedGender = gender as Gender
                val levels = options as List<*>
                val valueState = onSelect as State<*>
                val constraintsScope = receiver as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same changed-bit check as mode 1, with the branches swapped: it ORs in 4 when
                // the scope changed and 2 when it did not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(constraintsScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The top and bottom values and the scale factor computed from the constraints
                    // drive the paddings, text sizes and spacer heights below.
                    val metrics: ScreenMetrics = ScreenMetricsCalculator.calculate(constraintsScope)
                    val top = metrics.top
                    val bottom = metrics.bottom
                    val scale = metrics.scale
                    val fillSize: Modifier = d_2.c
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = BoxAligner.columnMeasurePolicy(BoxMeasurePolicy.Top, centerHorizontally, composer, 48)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, fillSize)
                    val factory = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    ComposeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SetCompositionLocalMap
                    ComposeHelpers.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    ComposeHelpers.set(composer, materialized, setModifier)
                    val titlePadding = 35f
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    // The title's sizes all multiply by scale: 90 * scale, 26 * scale and 30 *
                    // scale. A scale of 1.2 therefore gives 108, 31.2 and 36.
                    val titleModifier = d_2.d(d_2.c(a_2.m(modifierCompanion, titlePadding, top, titlePadding, 0.0f, 8), 1.0f), 90 * scale)
                    val title = Strings.stringResource(2131952028, 6, composer)
                    val titleColor = ColorPalette.Primary
                    val titleStyle = TextStyle.copyDefault(
                        AppTextStyles.Title, 0L, com.bumptech.glide.c_2.p(26 * scale), null, null, 0L, null,
                        null, 0, com.bumptech.glide.c_2.p(30 * scale), null, null, null, 16646141
                    )
                    TextComposable.Text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65016)
                    // The animation is the only child in this column given a weight.
                    val animationModifier = Weights.weight(d_2.c(a_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, 36 * scale, 7), 1.0f), 1.0f)
                    // Gender selects which animation JSON is loaded. Both files share the folder
                    // passed as the next argument.
                    val animationPath = if (selectedGender == Gender.Male) "Jsons/Guide/Question/guide_unifiedStyle_bodyType_male.json"
                    else "Jsons/Guide/Question/guide_unifiedStyle_bodyType_female.json"
                    // Remembered without keys, so it is built once from the first progressState
                    // and kept even if a different state object arrives later.
                    var onLoaded = composer.rememberedValue()
                    if (onLoaded === empty) {
                        onLoaded = StateAction(progressState, 25)
                        composer.updateRememberedValue(onLoaded)
                    }
                    JsonAnimation.Animation(animationModifier, animationPath, "Jsons/Guide/Question/GuideQuestion/", null, onLoaded as Function0<*>, composer, 24576)
                    // The nested BoxWithConstraints gets a remembered GuideBodyLambda built with
                    // progressState, valueState and 1.
                    LayoutComposables.BoxWithConstraints(
                        d_2.c(modifierCompanion, 1.0f), null,
                        ComposableLambdas.rememberLambda(810152736, GuideBodyLambda(progressState, valueState, 1), composer),
                        composer, 3078, 6
                    )
                    val sliderPadding = 42f
                    val sliderModifier = a_2.l(modifierCompanion, sliderPadding, 4f, sliderPadding, 10 * scale)
                    val sliderValue = (progressState.value as Number).toFloat()
                    // The slider gets two fewer steps than there are levels, floored at zero. For
                    // example, 6 levels give 4 steps, while 1 level or an empty list gives 0.
                    val stepCount = levels.size - 2
                    val steps = if (stepCount < 0) 0 else stepCount
                    // bottomPadding is forwarded unchanged as the slider's nullable third
                    // argument.
                    val initialValue: Float? = bottomPadding
                    // Like onLoaded, the change callback wrapping progressState is made once and
                    // reused on every recomposition.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = StateUpdater(progressState, 9)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val onChange = onValueChange as Function1<*, *>
                    val sliderEnabled = enabled
                    // The slider reads its value from progressState and writes back through
                    // onChange. The same enabled flag also controls the Next button.
                    DispatcherSelector.ValueSlider(sliderModifier, sliderValue, initialValue, onChange, sliderEnabled, null, steps, null, null, composer, 3072, 416)
                    val rowModifier = a_2.m(d_2.c(modifierCompanion, 1.0f), 27f, 0.0f, 34f, 25 * scale, 2)
                    // The row puts its two labels at opposite ends with SpaceBetween and centres
                    // them vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(BoxMeasurePolicy.SpaceBetween, Alignment.CenterVertically, composer, 6)
                    val rowHashCode = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    // The row reuses the column's node factory and setters but has its own policy,
                    // locals, hash and modifier. The first end(true) after the labels closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHashCode) {
                        com.appsflyer.internal.i_2.o(rowHashCode, composer, rowHashCode, setKeyHash)
                    }
                    ComposeHelpers.set(composer, rowMaterialized, setModifier)
                    // The left label joins a string resource, a space and the Level0 label. The
                    // right label shows only the Level5 label.
                    val minLabel = StringFormatter.concat(Strings.stringResource(2131951879, 6, composer), " ", BodyPartsComponents.levelLabel(BodyType.Level0))
                    val captionStyle = AppTextStyles.Caption
                    val labelStyle = TextStyle.copyDefault(
                        captionStyle, 0L, android.support.v4.media.session.a_2.o(12), null, null, 0L, null,
                        null, 0, 0L, null, null, null, 16777213
                    )
                    val labelColor = Colors.White
                    TextComposable.Text(minLabel, null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 65530)
                    TextComposable.Text(
                        BodyPartsComponents.levelLabel(BodyType.Level5), null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.copyDefault(
                            captionStyle, 0L, android.support.v4.media.session.a_2.o(12), null, null, 0L, null, null,
                            0, 0L, null, null, null, 16777213
                        ),
                        composer, 384, 0, 65530
                    )
                    // Closes the row. The spacer that follows sits between this end(true) and the
                    // next one, so it is the column's last child.
                    composer.end(true)
                    // The spacer height is 60 + bottom, using the same bottom value that pads the
                    // Next button.
                    LayoutComposables.Spacer(composer, d_2.d(modifierCompanion, 60 + bottom))
                    // Closes the column, so the Next button below is emitted outside it.
                    composer.end(true)
                    val buttonPadding = 20f
                    // The Next button is placed at Alignment.BottomCenter with horizontal padding
                    // 20 and bottom padding bottom. It receives onNext and is enabled by the same
                    // flag as the slider.
                    GuideButtons.NextButton(
                        a_2.m(boxScope.a(modifierCompanion, Alignment.BottomCenter), buttonPadding, 0.0f, buttonPadding, bottom, 2),
                        true, 0, false, sliderEnabled, onNext, composer, 48, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Mode 0 constructor. It parks the drag state, interaction source, value state and offset
     * state in content, gender, onSelect and options, which invoke casts back by the same mapping.
     */
    constructor(
        enabled: Boolean,
        dragState: SliderDragState,
        interactionSource: MutableInteractionSource,
        bottomPadding: Float,
        progressState: MutableState<*>,
        valueState: MutableState<*>,
        offsetState: MutableState<*>
    ) {
        mode = 0
        this.enabled = enabled
        this.content = dragState
        this.gender = interactionSource
        this.bottomPadding = bottomPadding
        this.progressState = progressState
        this.onSelect = valueState
        this.options = offsetState
    }

    /**
     * Mode 2 constructor. onNext goes into content and the level list into options, while
     * bottomPadding is later forwarded to the slider.
     */
    constructor(
        enabled: Boolean,
        onNext: Function0<*>,
        gender: Gender,
        progressState: MutableState<*>,
        levels: List<*>,
        bottomPadding: Float,
        valueState: State<*>
    ) {
        mode = 2
        this.enabled = enabled
        this.content = onNext
        this.gender = gender
        this.progressState = progressState
        this.options = levels
        this.bottomPadding = bottomPadding
        this.onSelect = valueState
    }
}
