/*
 * Draws a composable's content and then strokes a three-sided border over it, with the two corners
 * on one edge rounded: the top edge when kind is 0 and the bottom edge otherwise. Each branch
 * converts the inset and stroke width to pixels and reads the canvas size from a packed long. It
 * then saves the canvas, clips to the bounds, draws three straight lines and two quarter arcs, and
 * restores in a finally block. Points and sizes are passed as longs built by packFloats, and
 * widthOf and heightOf read that same layout back.
 */
package app.boost.recipe

import androidx.compose.ui.graphics.drawscope.DrawScope
import drawing.drawLine
import drawing.StrokeSpec
import drawutil.DrawStates
import androidx.compose.ui.graphics.drawscope.DrawTransform
import graphics.clipRect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Holds the draw settings as plain values, so one instance can be passed wherever a
 * ContentDrawScope callback is expected. inset is used as the corner radius and strokeWidth as the
 * line thickness, and both go through toPx before use.
 */
class CornerArcsDrawer(
    val inset: Float,
    val strokeWidth: Float,
    val kind: Int,
    val color: Long,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // kind 0 selects the top-rounded shape, and every other value, including negatives, falls
        // to the bottom-rounded shape.
        when (kind) {
            0 -> {
                val c = color
                val sw = strokeWidth
                with(drawScope) {
                drawContent()
                val corner = toPx(inset)
                val bounds = canvasScope
                val w = widthOf(bounds.size())
                val h = heightOf(bounds.size())

                // Clip to the bounds and draw a border with rounded top corners.
                val ctx = bounds.drawContext
                // The size is read before save so the finally block can hand it back to
                // DrawStates.restore along with the context.
                val previousSize = ctx.currentSize()
                ctx.canvas().save()
                try {
                    (ctx.transform as DrawTransform).clipRect(0f, 0f, w, h, 1)
                    // Lines are centred half a stroke in from each edge so the whole stroke stays
                    // inside the clip. For example, a 4px stroke gives half = 2, which puts the
                    // top line at y = 2.
                    val half = toPx(sw) / 2f

                    // Top border
                    DrawScope.drawLine(
                        this, c,
                        packFloats(corner, half),
                        packFloats(w - corner, half),
                        toPx(sw), 0, null, 496
                    )
                    // Left border
                    DrawScope.drawLine(
                        this, c,
                        packFloats(half, corner),
                        packFloats(half, h),
                        toPx(sw), 0, null, 496
                    )
                    // Right border
                    DrawScope.drawLine(
                        this, c,
                        packFloats(w - half, corner),
                        packFloats(w - half, h),
                        toPx(sw), 0, null, 496
                    )

                    // The arc box spans the corner's full diameter. With corner = 8px, half = 1
                    // and w = 100, the top-left box covers x 1..17 and the top-right box starts at
                    // 100 - 16 - 1 = 83.
                    val arcSide = corner * 2f
                    // Top-left corner arc
                    drawArc(
                        c, 180f, 90f,
                        packFloats(half, half),
                        packFloats(arcSide, arcSide),
                        StrokeSpec(toPx(sw), 0f, 0, 0, 30)
                    )
                    // Top-right corner arc
                    drawArc(
                        c, 270f, 90f,
                        packFloats(w - arcSide - half, half),
                        packFloats(arcSide, arcSide),
                        StrokeSpec(toPx(sw), 0f, 0, 0, 30)
                    )
                } finally {
                    // Runs even when a draw call throws, so the save above is paired with a
                    // restore on every path.
                    DrawStates.restore(ctx, previousSize)
                }
                }
            }
            else -> {
                val c = color
                val sw = strokeWidth
                with(drawScope) {
                drawContent()
                val corner = toPx(inset)
                val bounds = canvasScope
                val w = widthOf(bounds.size())
                val h = heightOf(bounds.size())

                // Clip to the bounds and draw a border with rounded bottom corners.
                val ctx = bounds.drawContext
                val previousSize = ctx.currentSize()
                ctx.canvas().save()
                try {
                    (ctx.transform as DrawTransform).clipRect(0f, 0f, w, h, 1)
                    // Uses the same half-stroke inset as the top branch, applied to the bottom
                    // edge through h - half.
                    val half = toPx(sw) / 2f

                    // Bottom border
                    DrawScope.drawLine(
                        this, c,
                        packFloats(corner, h - half),
                        packFloats(w - corner, h - half),
                        toPx(sw), 0, null, 496
                    )
                    // Left border (ends above corner)
                    DrawScope.drawLine(
                        this, c,
                        packFloats(half, 0f),
                        packFloats(half, h - corner),
                        toPx(sw), 0, null, 496
                    )
                    // Right border
                    DrawScope.drawLine(
                        this, c,
                        packFloats(w - half, 0f),
                        packFloats(w - half, h - corner),
                        toPx(sw), 0, null, 496
                    )

                    // With h = 50, corner = 8px and half = 1, both bottom arc boxes start at y =
                    // 50 - 16 - 1 = 33 and reach y = 49. The side lines stop just above, at h -
                    // corner = 42.
                    val arcSide = corner * 2f
                    // Bottom-left corner arc
                    drawArc(
                        c, 90f, 90f,
                        packFloats(half, h - arcSide - half),
                        packFloats(arcSide, arcSide),
                        StrokeSpec(toPx(sw), 0f, 0, 0, 30)
                    )
                    // Bottom-right corner arc
                    drawArc(
                        c, 0f, 90f,
                        packFloats(w - arcSide - half, h - arcSide - half),
                        packFloats(arcSide, arcSide),
                        StrokeSpec(toPx(sw), 0f, 0, 0, 30)
                    )
                } finally {
                    DrawStates.restore(ctx, previousSize)
                }
                }
            }
        }
    }
}

// Packs two floats into one long: x in the high half, y in the low half.
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * Reads the high 32 bits as the width, matching packFloats, which stores x there.
 */
private fun widthOf(size: Long): Float = Float.fromBits((size shr 32).toInt())

/**
 * Reads the low 32 bits as the height, the half where packFloats stores y.
 */
private fun heightOf(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())
