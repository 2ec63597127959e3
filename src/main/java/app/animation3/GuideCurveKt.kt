/*
 * Renders a stepped illustration and a curve drawing routine. curveSteps stacks a base image with
 * four overlays whose opacity follows five animated values, then paints a canvas layer over them.
 * drawCurve paints a grey polyline with a ring-shaped end marker, then repaints it in the step
 * colour inside a left-hand clip. curveSteps owns the animation state: its launched effect runs
 * animateCurveSteps for each new steps set, and every frame the current values flow into the image
 * alphas and into drawCurveSteps.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

val stepColor = Color(0xFFF0003A)
val lineColor = Color(0xFF8F8F8F)

@Composable
fun curveSteps(
    modifier: Modifier,
    steps: Set<Int>
) {
    // One 200 ms linear spec is remembered once and shared by all five values.
    val spec = remember { tween<Float>(durationMillis = 200, easing = LinearEasing) }
    val first = remember { Animatable(0f) }
    val second = remember { Animatable(0f) }
    val third = remember { Animatable(0f) }
    val fourth = remember { Animatable(0f) }
    val fifth = remember { Animatable(0f) }

    // Keyed on steps: a set that is not equal to the previous one cancels the running coroutine
    // and starts a new one, while an equal set leaves it running.
    LaunchedEffect(steps) {
        animateCurveSteps(steps, first, spec, second, third, fourth, fifth)
    }

    val alphaOf: (Float) -> Float = remember { { value -> stepAlpha(value) } }
    // Converts 1 dp to pixels for the canvas pass, e.g. 2.75 px at a density of 2.75.
    val onePx = with(LocalDensity.current) { 1.dp.toPx() }

    // Children paint in order, so the opaque base image sits at the bottom and the canvas on top;
    // fifth drives no image and only reaches the canvas pass.
    Box(modifier) {
        Image(painterResource(2131231174), null, Modifier.fillMaxSize())
        Image(
            painterResource(2131231176),
            null,
            Modifier.fillMaxSize().alpha(alphaOf(first.value))
        )
        Image(
            painterResource(2131231175),
            null,
            Modifier.fillMaxSize().alpha(alphaOf(second.value))
        )
        Image(
            painterResource(2131231177),
            null,
            Modifier.fillMaxSize().alpha(alphaOf(third.value))
        )
        Image(
            painterResource(2131231178),
            null,
            Modifier.fillMaxSize().alpha(alphaOf(fourth.value))
        )
        Canvas(Modifier.fillMaxSize()) {
            drawCurveSteps(third, onePx, first, second, fourth, fifth)
        }
    }
}

fun drawCurve(
    scope: DrawScope,
    points: List<Offset>,
    strokeWidth: Float,
    scale: Float
) {
    // For scale 2 the grey marker is a 7.2 px white disc under a 5.4 px grey disc, forming a ring;
    // the highlighted pass uses 8.6 and 6.4 px, so it covers the grey marker.
    val radius = scale * 3.6f
    val radius2 = 2.7f * scale
    val radius3 = scale * 4.3f
    val radius4 = scale * 3.2f

    // Every point but the last starts a segment to its successor, and the last gets the marker, so
    // a single point yields only the marker and an empty list draws nothing.
    points.forEachIndexed { index, offset ->
        if (index != points.size - 1) {
            scope.drawLine(lineColor, offset, points[index + 1], cap = StrokeCap.Round)
        } else {
            scope.drawCircle(Color.White, radius, offset)
            scope.drawCircle(lineColor, radius2, points[index])
        }
    }

    // Highlighted pass, limited to the area left of strokeWidth
    scope.clipRect(0f, 0f, strokeWidth, scope.size.height) {
        // strokeWidth acts as a horizontal reveal edge here, not a line width: with strokeWidth
        // 120, only the parts with x below 120 change to the step colour.
        points.forEachIndexed { index, offset ->
            if (index != points.size - 1) {
                drawLine(stepColor, offset, points[index + 1], cap = StrokeCap.Round)
            } else {
                drawCircle(Color.White, radius3, offset)
                drawCircle(stepColor, radius4, points[index])
            }
        }
    }
}
