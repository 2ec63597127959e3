/*
 * Draws and drives a horizontal slider. JfSlider keeps the thumb centre in pixels in rawOffset.
 * DragDeltaHandler applies drag deltas to it and maps it back to a value through positionFraction
 * and lerp. When a drag stops or the user taps, gestureEndAction animates the thumb to the nearest
 * tick with AnimateToValue. SliderTrackEffect moves the thumb to a value changed from outside, and
 * SliderTrack paints the track and thumb.
 */
@file:JvmName("SliderKt")

package app.guide2

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.launch
import theme.AccentColor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

/**
 * JfSlider insets the thumb's pixel bounds by this size on both sides, which matches SliderTrack's
 * 14 dp inset.
 */
val DefaultThumbSize: Dp = 14.dp

/**
 * Duration of the snap animation run by AnimateFloatValue.
 */
val DefaultSpringSpec: TweenSpec<Float> = TweenSpec(durationMillis = 100)

/**
 * Moves [valueState] to the offset of [value] when the value was changed from outside the slider.
 */
@Composable
fun SliderTrackEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackRange: ClosedFloatingPointRange<Float>,
    valueState: MutableState<Float>,
    value: Float
) {
    // Runs after composition, so writing valueState triggers a recomposition with the new offset.
    SideEffect {
        // A thousandth of the value range, e.g. 0.001 for 0..1, compared here against a pixel
        // difference.
        val tolerance = (valueRange.endInclusive - valueRange.start) / 1000
        val offset = scaleToOffset(value)
        // Moves the thumb only when the gap exceeds the tolerance and the thumb already lies
        // inside trackRange.
        if (abs(offset - valueState.value) > tolerance && valueState.value in trackRange) {
            valueState.value = offset
        }
    }
}

@Composable
fun JfSlider(
    modifier: Modifier,
    value: Float,
    markValue: Float? = null,
    onValueChange: (Float) -> Unit,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    require(steps >= 0) { "steps should be >= 0" }
    val onValueChangeState = rememberUpdatedState(onValueChange)
    // Evenly spaced fractions of the track, including both ends.
    val tickFractions = remember(steps) {
        // Steps 3 gives 0, 0.25, 0.5, 0.75 and 1; steps 0 gives no ticks, so a release never moves
        // the thumb.
        if (steps == 0) emptyList() else List(steps + 2) { it.toFloat() / (steps + 1) }
    }
    BoxWithConstraints(modifier.fillMaxWidth().height(28.dp)) {
        val thumbPx = with(LocalDensity.current) { DefaultThumbSize.toPx() }
        val minPx = Ref.FloatRef()
        val maxPx = Ref.FloatRef()
        minPx.element = thumbPx
        // max keeps maxPx at or above minPx when the width is under two thumb sizes; both bounds
        // then coincide and positionFraction yields 0.
        maxPx.element = max(constraints.maxWidth - thumbPx, thumbPx)
        val scaleToOffset = ScaleToOffset(valueRange, minPx, maxPx)
        // Initialised once from value; later outside changes reach it only through
        // SliderTrackEffect.
        val rawOffset = remember { mutableStateOf(scaleToOffset(value)) }
        // Gap between the press point and the thumb, set by DragGesture.
        val pressOffset = remember { mutableStateOf(0f) }
        val scope = rememberCoroutineScope()
        // Rebuilt when the bounds or range change, because the handler captures this composition's
        // minPx and maxPx refs.
        val draggableState = remember(minPx.element, maxPx.element, valueRange) {
            DragDeltaHandler { delta ->
                rawOffset.value = (rawOffset.value + delta + pressOffset.value)
                    .coerceIn(minPx.element, maxPx.element)
                // Thumb at 100 and a press at 160 give a pressOffset of 60. A first delta of 5
                // then moves the thumb to 165, and later deltas add only themselves.
                pressOffset.value = 0f
                val fraction = positionFraction(minPx.element, maxPx.element, rawOffset.value)
                // Bounds 14..214 with the thumb at 114 give fraction 0.5, which is reported as 5
                // for the range 0..10.
                onValueChangeState.value.invoke(lerp(valueRange.start, valueRange.endInclusive, fraction))
            }
        }
        SliderTrackEffect(scaleToOffset, valueRange, minPx.element..maxPx.element, rawOffset, value)
        // As updated state, the drag and tap callbacks always reach the latest ticks, bounds and
        // onValueChangeFinished.
        val gestureEndAction = rememberUpdatedState<(Float) -> Unit> { velocity ->
            val current = rawOffset.value
            // Fractions 0, 0.5 and 1 over 14..214 give 14, 114 and 214, so a thumb at 150 targets
            // 114. With no ticks, the target is the current offset.
            val target = tickFractions
                .map { lerp(minPx.element, maxPx.element, it) }
                .minByOrNull { abs(it - current) } ?: current
            if (current != target) {
                // Uses Default priority, so a UserInput drag on the same mutex cancels the snap.
                // AnimateToValue calls onValueChangeFinished after the animation.
                scope.launch(
                    block = AnimateToValue(draggableState, current, target, velocity, onValueChangeFinished)
                )
            } else if (!draggableState.isDragging.value) {
                onValueChangeFinished?.invoke()
            }
        }
        val pressModifier = if (enabled) {
            // Keyed so the tap detector restarts when the drag state or the interaction source
            // changes.
            Modifier.pointerInput(draggableState, interactionSource) {
                // A tap takes the mutex at UserInput priority, which cancels any snap, and then
                // ends the gesture with zero velocity.
                detectTapGestures(
                    onPress = DragGesture(pressOffset, rawOffset),
                    onTap = { scope.launch(block = ResetOnUserInput(draggableState, gestureEndAction)) }
                )
            }
        } else {
            // A disabled slider gets no press handling, and draggable is disabled below too.
            Modifier
        }
        // Measured in the value range; null hides the mark.
        val markFraction = markValue?.let { positionFraction(valueRange.start, valueRange.endInclusive, it) }
        // While a drag block such as a snap is running, a touch grabs the thumb without waiting
        // for touch slop.
        SliderTrack(
            modifier = Modifier
                .fillMaxSize()
                .then(pressModifier)
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    startDragImmediately = draggableState.isDragging.value,
                    onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) }
                ),
            activeFraction = positionFraction(minPx.element, maxPx.element, rawOffset.value),
            markFraction = markFraction,
            tickFractions = tickFractions,
            thumbOffset = rawOffset.value
        )
    }
}

@Composable
fun SliderTrack(
    modifier: Modifier,
    activeFraction: Float,
    markFraction: Float?,
    tickFractions: List<Float>,
    thumbOffset: Float
) {
    val dp = with(LocalDensity.current) { 1.dp.toPx() }
    val trackHeight = 3 * dp
    val thumbRadius = 14 * dp
    val thumbInnerRadius = dp * 10.5f
    // 14 − 10.5 − 3 leaves a ring of 0.5 dp.
    val ringWidth = thumbRadius - thumbInnerRadius - trackHeight
    val inactiveColor = Color(0xFFEFF0F3)
    val ringColor = Color(0xFF838383)
    val activeColor = AccentColor
    val thumbColor = Color.White
    Canvas(modifier) {
        val centerY = size.height / 2
        // A width of 228 px at density 1 gives a track of 14..214, the same bounds JfSlider uses
        // for thumbOffset.
        val start = thumbRadius
        val end = size.width - thumbRadius
        val activeEnd = lerp(start, end, activeFraction)
        drawLine(inactiveColor, Offset(start, centerY), Offset(end, centerY), trackHeight, StrokeCap.Round)
        drawLine(activeColor, Offset(start, centerY), Offset(activeEnd, centerY), trackHeight, StrokeCap.Round)
        tickFractions.forEach { fraction ->
            drawCircle(ringColor, trackHeight / 2, Offset(lerp(start, end, fraction), centerY))
        }
        if (markFraction != null) {
            // The mark dot's radius is trackHeight, twice that of a tick dot.
            drawCircle(activeColor, trackHeight, Offset(lerp(start, end, markFraction), centerY))
        }
        drawCircle(ringColor, thumbInnerRadius + ringWidth, Offset(thumbOffset, centerY), style = Stroke(ringWidth))
        // The white fill is drawn over the ring.
        drawCircle(thumbColor, thumbInnerRadius, Offset(thumbOffset, centerY))
    }
}

/**
 * Returns where [value] lies between [start] and [end] as a fraction in 0..1.
 */
fun positionFraction(start: Float, end: Float, value: Float): Float {
    val width = end - start
    // Zero width returns 0. Results are clamped, so 264 over 14..214 gives 1.25, which becomes 1.
    return (if (width == 0f) 0f else (value - start) / width).coerceIn(0f, 1f)
}
