package app.guide2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation3.BodyPartsComponents
import app.guide.ui2.GuideUiUtils
import app.ui.util.UiHelpers
import app.guide3.levelText
import app.workout.BodyPart
import M0.callComposable
import V1.g
import V1.h
import kotlinx.coroutines.CoroutineScope
import profile.BodyType
import selectable.IconSelectableRow

/*
 * GuideQuestionLambda's names. Mode 2 (the body type page) is GuideContentLambda kind 1 in compiled form, so its names are
 * that page's pieces: the slider (ValueSlider = JfSlider, as GuideSlider), the next button (NextButton = ToggleButton), the
 * level labels (levelLabel = UiHelpers.levelText). Modes 0 and 1 have no twin: the readings are noted at each name.
 */

/** The body slider's drag state under the constructor's name. */
typealias SliderDragState = gesture.DragState

/**
 * Mode 0's pointer handler (nothing builds mode 0): a horizontal drag moves [offsetState] across the element's
 * width and sets [progress] to where it stands (0..1); [dragState] tells whether a drag runs. [valueState] and [scope] are
 * not read.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SliderPointerHandler(
    progress: MutableState<*>, valueState: State<*>, scope: CoroutineScope, dragState: gesture.DragState, offsetState: MutableState<*>,
): PointerInputEventHandler = PointerInputEventHandler {
    detectHorizontalDragGestures(
        onDragStart = { dragState.dragging.value = true },
        onDragEnd = { dragState.dragging.value = false },
        onDragCancel = { dragState.dragging.value = false },
    ) { change, amount ->
        val width = size.width.toFloat()
        if (width > 0f) {
            change.consume()
            val offset = (((offsetState.value as? Number)?.toFloat() ?: 0f) + amount).coerceIn(0f, width)
            (offsetState as MutableState<Any?>).value = offset
            (progress as MutableState<Any?>).value = offset / width
        }
    }
}

/** [dp] whole dp in pixels (mode 1's unit: pixels over it give dp). */
fun Density.toPixels(dp: Int): Float = dp * density

/** The max width of packed constraints (BoxWithConstraintsScope.b), in pixels. */
fun Dp.Companion.maxWidth(constraints: Long): Float = Constraints.h(constraints).toFloat()

/** The max height of packed constraints, in pixels. */
fun Dp.Companion.maxHeight(constraints: Long): Float = Constraints.g(constraints).toFloat()

/** TextStyle.copy in compiled form under the name mode 2 calls (app.dispatch2.TextStyle2.copy). */
@Suppress("UnusedReceiverParameter")
fun TextStyle.Companion.copyDefault(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, letterSpacing: Long, a6: Any?, a7: Any?, textAlign: Int,
    lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
): TextStyle = app.dispatch2.TextStyle2.copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)

/** The body type slider in compiled form: JfSlider with its own arguments in order; a set bit of [default] keeps its default. */
object DispatcherSelector {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ValueSlider(
        modifier: Modifier, value: Float, markValue: Float?, onValueChange: Function1<*, *>, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>?, steps: Int, onValueChangeFinished: Function0<*>?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = composer.callComposable {
        val change = onValueChange as (Float) -> Unit
        val finished = onValueChangeFinished?.let { { it(); Unit } }
        if (interactionSource != null) {
            JfSlider(modifier, value, markValue, change, enabled, valueRange ?: 0f..1f, steps, finished, interactionSource)
        } else {
            JfSlider(modifier, value, markValue, change, enabled, valueRange ?: 0f..1f, steps, finished)
        }
    }
}

/** The page's next button in compiled form: the guide's bottom button (ToggleButton with its defaults mask). */
object GuideButtons {
    @JvmStatic
    fun NextButton(
        modifier: Modifier, enabled: Boolean, textRes: Int, loading: Boolean, clickEnabled: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = ComponentsKt.bottomButton(modifier, enabled, textRes, loading, clickEnabled, { onClick() }, composer, changed, default)
}

/** A body type level's label (UiHelpers.levelText: the level's score band). */
@Suppress("UnusedReceiverParameter")
fun BodyPartsComponents.levelLabel(level: BodyType): String = UiHelpers.levelText(level)

/**
 * Mode 1's body-part choices beside the figure (no twin; the parts the focus-area rows offer, male with Chest
 * as ChestBodyPartSelector and female with Butt as BodyPartSelector): one selectable row a part (its focus-area title),
 * selected while its name is in [selectedParts], a tap handing the name to [onToggle] while [enabled]. [figureHeight] is not read.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun BodyPartsComponents.MaleParts(
    modifier: Modifier, selectedParts: Set<*>, figureHeight: Float, enabled: Boolean, onToggle: Function1<*, *>, composer: Composer, changed: Int,
) = PartRows(modifier, listOf(BodyPart.Chest, BodyPart.Arms, BodyPart.Abs, BodyPart.Legs, BodyPart.FullBody), selectedParts, enabled, onToggle, composer)

/** The female form of MaleParts (Butt instead of Chest). */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun BodyPartsComponents.FemaleParts(
    modifier: Modifier, selectedParts: Set<*>, figureHeight: Float, enabled: Boolean, onToggle: Function1<*, *>, composer: Composer, changed: Int,
) = PartRows(modifier, listOf(BodyPart.Arms, BodyPart.Abs, BodyPart.Butt, BodyPart.Legs, BodyPart.FullBody), selectedParts, enabled, onToggle, composer)

@Suppress("UNCHECKED_CAST")
private fun PartRows(
    modifier: Modifier, parts: List<BodyPart>, selectedParts: Set<*>, enabled: Boolean, onToggle: Function1<*, *>, composer: Composer,
) = composer.callComposable {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (part in parts) {
            IconSelectableRow(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                textTitle = GuideUiUtils.getFocusAreaTitle(part),
                isSelected = part.name in selectedParts,
                isEnabled = enabled,
                onClick = { (onToggle as (Any?) -> Any?)(part.name) },
                scaledDp = { it.toFloat() },
            )
        }
    }
}
