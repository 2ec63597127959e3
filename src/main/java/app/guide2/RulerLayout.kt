/*
 * Turns the box's maximum width into a pixel track inset by PlanValidator.spacing on both sides,
 * places target within variant on that track, and wires dragging and release to it. The offset and
 * dragDelta states and the two FloatRef bounds are shared by DragDeltaHandler, ValueMapper,
 * ReleaseHandler and the handle modifier. The draggable drives RulerDragState and hands the
 * release speed to ReleaseHandler, while PlanValidator.RulerTrack draws the result.
 */
package app.guide2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.util.lerp
import app.guide2.DragDeltaHandler
import kotlin.jvm.internal.Ref.FloatRef
import motion.ReleaseHandler

@Composable
fun BoxWithConstraintsScope.RulerLayout(
    variant: ClosedFloatingPointRange<Float>,
    target: Float,
    velocity: List<*>,
    tickDensity: () -> Unit,
    enabled: MutableInteractionSource,
    motionMs: Boolean,
    chipVerticalPadding: Float?,
    focusTarget: MutableState<*>,
) {
    val sizeDpW = constraints.maxWidth.toFloat()
    // New refs are made on each composition, so the remember keys on their element values are what
    // rebuild the handlers with the current bounds.
    val safeRangeMinPx = FloatRef()
    val safeRangeMaxPx = FloatRef()
    val density = LocalDensity.current
    val sidePadding = PlanValidator.spacing
    // The usable pixel range keeps the side padding free on both ends.
    safeRangeMinPx.element = maxOf(sizeDpW - with(density) { sidePadding.toPx() }, 0f)
    // Despite the names, safeRangeMaxPx holds the lower bound and safeRangeMinPx the upper one: a
    // 1000 px box with 32 px padding gives 32..968, and a 20 px box gives 0..0.
    safeRangeMaxPx.element = minOf(with(density) { sidePadding.toPx() }, safeRangeMinPx.element)

    val coroutineScope = rememberCoroutineScope()
    // With no keys, the start position is computed only on first composition; if normalize yields
    // 0.5 on a 32..968 track, lerp places it at 500.
    val offset = remember {
        mutableStateOf(
            lerp(
                safeRangeMaxPx.element,
                safeRangeMinPx.element,
                PlanValidator.normalize(variant.start, variant.endInclusive, target)
            )
        )
    }
    val dragDelta = remember { mutableStateOf(0f) }
    val dragState = remember(safeRangeMaxPx.element, safeRangeMinPx.element, variant) {
        RulerDragState(
            DragDeltaHandler(offset, dragDelta, safeRangeMaxPx, safeRangeMinPx, focusTarget, variant, 2)
        )
    }
    val valueMapper = remember(variant, safeRangeMaxPx.element, safeRangeMinPx.element) {
        ValueMapper(variant, safeRangeMaxPx, safeRangeMinPx, 0)
    }
    PlanValidator.SyncTarget(
        valueMapper,
        variant,
        safeRangeMaxPx.element..safeRangeMinPx.element,
        offset,
        target
    )
    // Because onDragStopped reads onRelease.value at call time, it uses the ReleaseHandler from
    // the latest composition without the draggable callback being rebuilt.
    val onRelease = rememberUpdatedState(
        remember(velocity, safeRangeMaxPx.element, safeRangeMinPx.element, coroutineScope, dragState, tickDensity) {
            ReleaseHandler(
                offset,
                velocity,
                safeRangeMaxPx,
                safeRangeMinPx,
                coroutineScope,
                dragState,
                tickDensity,
                2
            )
        }
    )
    val handleModifier = Modifier.composed {
        rulerHandle(motionMs, dragState, enabled, sizeDpW, dragDelta, offset, onRelease)
    }
    val dragModifier = Modifier.draggable(
        state = dragState,
        orientation = Orientation.Horizontal,
        enabled = motionMs,
        interactionSource = enabled,
        startDragImmediately = dragState.dragging.value,
        onDragStopped = { speed -> onRelease.value(speed) },
    )
    val start = variant.start
    val end = variant.endInclusive
    // Values are clamped into variant first, so a target of 150 on 0..100 is placed as 100;
    // selectedFraction stays null when chipVerticalPadding is null.
    val trackFraction = PlanValidator.normalize(start, end, target.coerceIn(start, end))
    val selectedFraction = chipVerticalPadding?.let { PlanValidator.normalize(start, end, it.coerceIn(start, end)) }
    // The last argument is the track length, 936 px in the 32..968 example.
    PlanValidator.RulerTrack(
        Modifier.fillMaxWidth().then(handleModifier).then(dragModifier),
        trackFraction,
        selectedFraction,
        velocity,
        safeRangeMinPx.element - safeRangeMaxPx.element,
    )
}
