package app.guide2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.FloatRef

/*
 * RulerLayout is JfSlider in its compiled form under other names; these are JfSlider's own pieces under the names it calls.
 */

/** The slider's helpers (RulerLayout): its thumb inset, the value fraction, the outside-change effect and the track. */
object PlanValidator {
    /** The track's inset at both ends: DefaultThumbSize. */
    val spacing: Dp get() = DefaultThumbSize

    /** Where [value] lies between [start] and [end], 0..1 (positionFraction). */
    fun normalize(start: Float, end: Float, value: Float): Float = positionFraction(start, end, value)

    /** Moves the thumb to [value] when it was changed from outside (SliderTrackEffect). */
    @Composable
    fun SyncTarget(
        scaleToOffset: (Float) -> Float,
        valueRange: ClosedFloatingPointRange<Float>,
        trackRange: ClosedFloatingPointRange<Float>,
        valueState: MutableState<Float>,
        value: Float,
    ) = SliderTrackEffect(scaleToOffset, valueRange, trackRange, valueState, value)

    /** The track (SliderTrack) with its thumb at [activeFraction] of [trackLength] past the start inset. */
    @Composable
    fun RulerTrack(modifier: Modifier, activeFraction: Float, markFraction: Float?, tickFractions: List<*>, trackLength: Float) {
        val inset = with(LocalDensity.current) { DefaultThumbSize.toPx() }
        SliderTrack(modifier, activeFraction, markFraction, tickFractions.map { (it as Number).toFloat() }, inset + activeFraction * trackLength)
    }
}

/** The slider's draggable state (RulerLayout's RulerDragState(onDelta)): DragDeltaHandler. */
typealias RulerDragState = DragDeltaHandler

/** Whether a drag runs (DragDeltaHandler.isDragging). */
val DragDeltaHandler.dragging: MutableState<Boolean> get() = isDragging

/**
 * The slider's drag-delta handler in compiled form (RulerLayout): moves [offset] by the delta plus the press offset
 * (which applies to the first delta only) within [minPx]..[maxPx] and reports the value there to the callback that
 * [onValueChange] holds, as JfSlider's own handler does.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DragDeltaHandler(
    offset: MutableState<Float>,
    pressOffset: MutableState<Float>,
    minPx: FloatRef,
    maxPx: FloatRef,
    onValueChange: MutableState<*>,
    valueRange: ClosedFloatingPointRange<Float>,
    kind: Int,
): (Float) -> Unit = { delta ->
    offset.value = (offset.value + delta + pressOffset.value).coerceIn(minPx.element, maxPx.element)
    pressOffset.value = 0f
    val fraction = positionFraction(minPx.element, maxPx.element, offset.value)
    (onValueChange.value as (Float) -> Unit).invoke(lerp(valueRange.start, valueRange.endInclusive, fraction))
}

/** The value-to-offset mapping in compiled form (RulerLayout's ValueMapper(range, start, end, kind)): ScaleToOffset. */
@Suppress("UNUSED_PARAMETER")
fun ValueMapper(range: ClosedFloatingPointRange<Float>, startOffset: FloatRef, endOffset: FloatRef, kind: Int) =
    ScaleToOffset(range, startOffset, endOffset)

/**
 * The slider's press and tap handling (RulerLayout's handle modifier; [width] is not read): while [enabled], a press moves
 * the thumb there (DragGesture) and a tap ends the gesture (ResetOnUserInput with [onRelease]), as JfSlider's press modifier.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun Modifier.rulerHandle(
    enabled: Boolean,
    dragState: DragDeltaHandler,
    interactionSource: MutableInteractionSource,
    width: Float,
    pressOffset: MutableState<Float>,
    offset: MutableState<Float>,
    onRelease: State<(Float) -> Unit>,
): Modifier {
    val scope = rememberCoroutineScope()
    return if (enabled) {
        pointerInput(dragState, interactionSource) {
            detectTapGestures(
                onPress = DragGesture(pressOffset, offset),
                onTap = { scope.launch(block = ResetOnUserInput(dragState, onRelease)) },
            )
        }
    } else {
        this
    }
}
