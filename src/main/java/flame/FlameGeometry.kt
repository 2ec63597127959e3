package flame

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.workout.review.FlameNode

/**
 * The designer flame's node geometry (app.guide2.WaveDrawLambda's swaying flame): points are packed designer fractions
 * (x in the high 32 bits, y in the low, about 0..1 over the flame's box), as app.render.toCanvasOffset reads them.
 */
object FlameGeometry {
    /** Moves node [index] of [nodes] (its point and both controls) by [dx], [dy]. */
    fun shiftNode(nodes: MutableList<FlameNode>, index: Int, dx: Float, dy: Float) {
        val node = nodes[index]
        nodes[index] = FlameNode(shift(node.point, dx, dy), shift(node.incoming, dx, dy), shift(node.outgoing, dx, dy))
    }

    /** A packed designer point in the canvas's pixels, packed the same way. */
    fun toCanvasOffset(drawScope: DrawScope, packed: Long): Long {
        val x = Float.fromBits((packed shr 32).toInt()) * drawScope.size.width
        val y = Float.fromBits(packed.toInt()) * drawScope.size.height
        return pack(x, y)
    }

    private fun shift(packed: Long, dx: Float, dy: Float): Long =
        pack(Float.fromBits((packed shr 32).toInt()) + dx, Float.fromBits(packed.toInt()) + dy)

    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
