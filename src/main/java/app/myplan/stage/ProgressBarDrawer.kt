/*
 * Draws the progress bar's track. It builds a path from a full-width rectangle plus one oval per
 * tick day, clips the canvas to that path, and fills a pill-shaped rounded rectangle inside the
 * clip. Tick days map linearly across the measured width, with day 1 at the left edge and day
 * tickCount at the right edge.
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

class ProgressBarDrawer(
    val top: Float,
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
        // DrawScope size is packed into a Long with the width's float bits in the upper 32 bits;
        // this unpacks the width.
        val width = Float.fromBits((draw.size() shr 32).toInt())
        val bottom = top + height
        val direction = androidx.compose.ui.graphics.Path.Direction.CounterClockwise
        if (0f.isNaN() || top.isNaN() || width.isNaN() || bottom.isNaN()) {
            PathFactory.fail("Invalid rectangle, make sure no value is NaN")
        }

        // Track (full width)
        if (path.rect == null) {
            path.rect = RectF()
        }
        // One RectF is reused for every shape, because addRect and addOval copy its coordinates
        // when they are called.
        path.rect!!.set(0f, top, width, bottom)
        androidPath.addRect(path.rect!!, PathFactory.toAndroid(direction))

        // Tick notches
        ticks.forEach { day ->
            val fraction = if (tickCount > 1) (day - 1).toFloat() / (tickCount - 1) else 0f
            // Example: tickCount 8 and day 5 give a fraction of 4/7, so on a 700 px bar x is 400;
            // a tickCount of 1 or less puts every tick at x 0.
            val x = Float.fromBits((draw.size() shr 32).toInt()) * fraction
            val halfStroke = tickWidth / 2
            val notchPad = 1.5f
            val ovalDirection = androidx.compose.ui.graphics.Path.Direction.CounterClockwise
            if (path.rect == null) {
                path.rect = RectF()
            }
            // The notch oval is tickWidth tall but 3 px narrower, inset 1.5 px on each side of x;
            // a 12 px tick gives a 9 by 12 oval.
            path.rect!!.set(x - halfStroke + notchPad, tickTop, x + halfStroke - notchPad, tickWidth + tickTop)
            androidPath.addOval(path.rect!!, PathFactory.toAndroid(ovalDirection))
        }
        path.setFillType(1)

        // Clip to the path, then draw the rounded bar
        val drawContext = draw.drawContext()
        val previousSize = drawContext.size()
        drawContext.canvas().save()
        try {
            ((drawContext.transform as DrawTransform).context as DrawTransform).canvas().clipPath(path)
            // Offset and size are packed the same way, with x or width in the upper 32 bits and y
            // or height in the lower 32 bits.
            val topLeft = 0f.toRawBits().toLong().shl(32) or (top.toRawBits().toLong() and 0xffffffffL)
            val size = Float.fromBits((draw.size() shr 32).toInt()).toRawBits().toLong().shl(32) or
                (height.toRawBits().toLong() and 0xffffffffL)
            // A radius of half the height rounds both ends into semicircles.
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
