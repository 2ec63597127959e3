package app.animation3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * WavePainter's curve as a draw-scope call: [points] joined by grey lines with an end marker, highlighted left of
 * [highlightWidth]; [scale] sizes the markers (drawCurve's strokeWidth and scale).
 */
fun DrawScope.drawCurve(points: List<Offset>, highlightWidth: Float, scale: Float) =
    drawCurve(this, points, highlightWidth, scale)

/** WavePainter's other layout: its lines drawn by the body figure's stroke (StrokeDrawerKt's drawStroke: the same (points, width, stroke width) shape). */
fun DrawScope.drawTrendLine(points: List<Offset>, highlightWidth: Float, scale: Float) =
    drawStroke(points, highlightWidth, scale)

/** curveSteps' canvas: the five curved lines of WavePainter's layout 0, in the call's argument order. */
fun DrawScope.drawCurveSteps(
    first: Animatable<Float, AnimationVector1D>, onePx: Float, second: Animatable<Float, AnimationVector1D>, third: Animatable<Float, AnimationVector1D>, fourth: Animatable<Float, AnimationVector1D>, fifth: Animatable<Float, AnimationVector1D>,
) = WavePainter(first, onePx, second, third, fourth, fifth, 0).invoke(this)

/** A step layer's alpha: its animated value, kept within 0..1. */
fun stepAlpha(value: Float): Float = value.coerceIn(0f, 1f)

/**
 * curveSteps' effect: one after another, each of the five values runs with [spec] to 1 when its step (1 to 5) is in
 * [steps], else back to 0.
 */
suspend fun animateCurveSteps(
    steps: Set<Int>, first: Animatable<Float, AnimationVector1D>, spec: AnimationSpec<Float>, second: Animatable<Float, AnimationVector1D>, third: Animatable<Float, AnimationVector1D>,
    fourth: Animatable<Float, AnimationVector1D>, fifth: Animatable<Float, AnimationVector1D>,
) {
    listOf(first, second, third, fourth, fifth).forEachIndexed { index, value ->
        value.animateTo(if (index + 1 in steps) 1f else 0f, spec)
    }
}
