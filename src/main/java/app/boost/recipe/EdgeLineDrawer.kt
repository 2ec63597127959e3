/*
 * Draws the content, then strokes two full-height vertical lines in one color along the left and
 * right edges.
 */
package app.boost.recipe

import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.drawLine
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class EdgeLineDrawer(
    val strokeWidth: Float,
    val color: Long,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
                drawContent()
                // The stroke is converted to pixels once and reused for both x offsets and the
                // line width.
                val sw = toPx(strokeWidth)
                val bounds = canvasScope
                val h = heightOf(bounds.size())
                // Each line is centred half a stroke in from its edge so the stroke sits inside
                // the bounds. With sw = 4 and w = 100, the lines run at x = 2 and x = 98.
                DrawScope.drawLine(
                    this,
                    this@EdgeLineDrawer.color,
                    packFloats(sw / 2f, 0f),
                    packFloats(sw / 2f, h),
                    sw, 0, null, 496
                )
                val w = widthOf(bounds.size())
                DrawScope.drawLine(
                    this,
                    this@EdgeLineDrawer.color,
                    packFloats(w - sw / 2f, 0f),
                    packFloats(w - sw / 2f, h),
                    sw, 0, null, 496
                )
        }
    }
}

// Packs two floats into one long: x in the high half, y in the low half.
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * The high 32 bits hold the width, as packFloats stores x there.
 */
private fun widthOf(size: Long): Float = Float.fromBits((size shr 32).toInt())

private fun heightOf(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())
