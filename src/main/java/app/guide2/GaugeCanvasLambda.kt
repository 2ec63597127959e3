/*
 * Draws a horizontal slider gauge: a rounded track, tick dots, an optional highlighted span
 * between a selected value and the thumb, and the thumb itself. Every value maps to an x position
 * as value * scale + thumbRadius, and all shapes are centred vertically. Positions and sizes go to
 * the draw calls as packed longs made of two float bit patterns, with x or width in the high 32
 * bits and y or height in the low 32 bits.
 */
package app.guide2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import drawing.INSTANCE
import drawing.drawCircleDefault
import drawing.drawRoundRect
import drawing.size
import graphics.Colors

class GaugeCanvasLambda(
    val thumbRadius: Float,
    val scale: Float,
    val value: Float,
    val trackColor: Long,
    val horizontalPadding: Float,
    val trackRadius: Float,
    val ticks: List<*>,
    val selectedValue: Float?,
    val activeColor: Long,
    val thumbColor: Long,
    val tickColor: Long,
    val tickRadius: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Reads the canvas height from the low 32 bits of the packed size. The width is read from
        // the high 32 bits further down.
        val height = Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
        val two = 2f
        val centerY = height / two
        val thumbX = value * scale + thumbRadius
        val trackTop = centerY - trackRadius
        // Offsets, sizes and corner radii are packed as two float bit patterns in one long
        val topLeft = (horizontalPadding.toRawBits().toLong() shl 32) or (trackTop.toRawBits().toLong() and 0xffffffffL)
        // The track starts at horizontalPadding and stops the same distance from the right edge.
        // For example, a width of 300 with padding 16 gives a track 268 wide.
        val trackWidth = Float.fromBits((drawScope.size() shr 32).toInt()) - horizontalPadding * two
        val trackHeight = trackRadius * two
        val trackSize = (trackWidth.toRawBits().toLong() shl 32) or (trackHeight.toRawBits().toLong() and 0xffffffffL)
        val cornerRadius = (trackRadius.toRawBits().toLong() shl 32) or (trackRadius.toRawBits().toLong() and 0xffffffffL)
        val fill = Fill.INSTANCE
        drawScope.drawRoundRect(trackColor, topLeft, trackSize, cornerRadius, fill)
        // Every tick is first drawn in tickColor. Ticks inside the active span are drawn again
        // further down.
        for (tick in ticks) {
            val tickX = (tick as Number).toFloat() * scale + thumbRadius
            val center = (centerY.toRawBits().toLong() and 0xffffffffL) or (tickX.toRawBits().toLong() shl 32)
            DrawScope.drawCircleDefault(drawScope, tickColor, tickRadius, center, null, 120)
        }
        val selected = selectedValue
        if (selected != null) {
            var start = selected * scale + thumbRadius
            val end: Float
            // Orders the span so that start <= end, whichever side of the thumb the selected value
            // lies. For example, thumbX 72 and a selected x of 162 give start 72 and end 162.
            if (start < thumbX) {
                end = thumbX
            } else {
                end = start
                start = thumbX
            }
            // The active rect is widened by trackRadius at both ends so its rounded caps are
            // centred on start and end. With trackRadius 4, the example above runs from 68 to 166.
            val activeTopLeft = ((start - trackRadius).toRawBits().toLong() shl 32) or (trackTop.toRawBits().toLong() and 0xffffffffL)
            val activeSize = ((end - start + trackHeight).toRawBits().toLong() shl 32) or (trackHeight.toRawBits().toLong() and 0xffffffffL)
            drawScope.drawRoundRect(activeColor, activeTopLeft, activeSize, cornerRadius, fill)
            for (tick in ticks) {
                val tickX = (tick as Number).toFloat() * scale + thumbRadius
                // The bounds are inclusive, so a tick exactly under the thumb or the selected
                // value is also overdrawn in half-alpha black.
                if (start <= tickX && tickX <= end) {
                    DrawScope.drawCircleDefault(
                        drawScope,
                        Colors.withAlpha(0.5f, Colors.Black),
                        tickRadius,
                        (tickX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                        null,
                        120
                    )
                }
            }
        }
        DrawScope.drawCircleDefault(
            drawScope,
            activeColor,
            thumbRadius,
            (thumbX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
            null,
            120
        )
        val thumbCenter = (thumbX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        // Drawn last, so the smaller thumbColor circle of trackRadius sits on top of the
        // activeColor thumb of thumbRadius.
        DrawScope.drawCircleDefault(drawScope, thumbColor, trackRadius, thumbCenter, null, 120)
    }
}
