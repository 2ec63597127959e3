/*
 * Draws the progress fill over the same geometry as the track. The clip path is a rectangle from
 * the left edge to fraction of the width, plus one oval per tick day, and a rounded rectangle of
 * that same partial width is filled inside the clip. Tick positions, notch sizes and value packing
 * match the track drawer, so the notches of both layers line up when they get equal inputs.
 */
package app.myplan.stage

import android.graphics.Path
import android.graphics.RectF
import app.drawing.DefaultDrawOptions
import app.drawutil.DrawRestore
import graphics.PathFactory
import app.draw.canvas
import app.graphics.context
import drawing.canvas
import drawing.drawContext
import drawing.drawRoundRect
import drawing.size
import graphics.path
import graphics.rect
import graphics.setFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

class ProgressBarFillDrawer(
    val top: Float,
    val fraction: Float,
    val height: Float,
    val ticks: List<Int>,
    val tickCount: Int,
    val tickWidth: Float,
    val tickTop: Float,
    val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        val drawColor = color
        val path = PathFactory.create()
        val androidPath: Path = path.path
        // The clip rectangle reaches 0.5 px past the bar at top and bottom, so the rounded fill
        // spanning top to top plus height lies fully inside it vertically.
        val rectTop = top - 0.5f
        // Example: a 700 px width with fraction 0.4 puts the right edge at 280 px; fraction 0
        // leaves a zero-width rectangle.
        val right = Float.fromBits((draw.size() shr 32).toInt()) * fraction
        val rectBottom = top + height + 0.5f
        val direction = androidx.compose.ui.graphics.Path.Direction.CounterClockwise
        if (0f.isNaN() || rectTop.isNaN() || right.isNaN() || rectBottom.isNaN()) {
            PathFactory.fail("Invalid rectangle, make sure no value is NaN")
        }

        // Fill up to the progress fraction, 0.5px taller than the bar on each side
        if (path.rect == null) {
            path.rect = RectF()
        }
        path.rect!!.set(0f, rectTop, right, rectBottom)
        androidPath.addRect(path.rect!!, PathFactory.toAndroid(direction))

        // Tick notches
        ticks.forEach { day ->
            val tickFraction = if (tickCount > 1) (day - 1).toFloat() / (tickCount - 1) else 0f
            val x = Float.fromBits((draw.size() shr 32).toInt()) * tickFraction
            val halfTick = tickWidth / 2
            val notchPad = 1.5f
            val ovalDirection = androidx.compose.ui.graphics.Path.Direction.CounterClockwise
            if (path.rect == null) {
                path.rect = RectF()
            }
            path.rect!!.set(x - halfTick + notchPad, tickTop, x + halfTick - notchPad, tickWidth + tickTop)
            androidPath.addOval(path.rect!!, PathFactory.toAndroid(ovalDirection))
        }
        path.setFillType(1)

        // Clip to the path, then draw the rounded fill
        val drawContext = draw.drawContext()
        val previousSize = drawContext.size()
        // The finally block passes the size captured before this save to DrawRestore.restore, so
        // restoring happens even if clipping or drawing throws.
        drawContext.canvas().save()
        try {
            ((drawContext.transform as DrawTransform).context as DrawTransform).canvas().clipPath(path)
            val topLeft = 0f.toRawBits().toLong().shl(32) or (top.toRawBits().toLong() and 0xffffffffL)
            // The width is the measured width times fraction, which matches the clip rectangle's
            // right edge.
            val size = (Float.fromBits((draw.size() shr 32).toInt()) * fraction).toRawBits().toLong().shl(32) or
                (height.toRawBits().toLong() and 0xffffffffL)
            val radius = height / 2
            draw.drawRoundRect(
                drawColor,
                topLeft,
                size,
                radius.toRawBits().toLong().shl(32) or (radius.toRawBits().toLong() and 0xffffffffL),
                DefaultDrawOptions.INSTANCE,
            )
        } finally {
            DrawRestore.restore(drawContext, previousSize)
        }
    }
}
