package app.render

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.workout.review.FlamePose

/**
 * A flame node's packed designer point (x in the high 32 bits, y in the low, as FlameTables2.pack packs them; about 0..1
 * over the flame's box, y downwards) in the canvas's pixels, packed the same way (ShapeRenderer draws its path through
 * them). The pose's bend leans the flame sideways: a point moves by bend times the width, the more the higher it sits;
 * scale, offset and rotation are the graphics layer's (ShapeRenderer kind 0).
 */
fun toCanvasOffset(pose: FlamePose, draw: DrawScope, packed: Long): Long {
    val x = Float.fromBits((packed shr 32).toInt())
    val y = Float.fromBits(packed.toInt())
    val canvasX = (x + pose.bend * (1f - y)) * draw.size.width
    val canvasY = y * draw.size.height
    return (canvasX.toRawBits().toLong() shl 32) or (canvasY.toRawBits().toLong() and 0xFFFFFFFFL)
}
