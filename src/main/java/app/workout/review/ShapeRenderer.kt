package app.workout.review

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import graphics.flameColor
import app.render.toCanvasOffset
import androidx.compose.ui.graphics.Color

/**
 * Draws a flame for a given FlamePose in one of two modes, chosen by kind. Kind 0 is applied to a
 * graphics layer and copies the pose's alpha, scale, rotation and vertical offset, transforming
 * around the bottom centre. Any other kind treats the receiver as a DrawScope. It maps every node
 * of the small flame table through toCanvasOffset, joins consecutive nodes with cubic curves into
 * a closed outline and fills that outline with the flame colour.
 */
class ShapeRenderer(private val shape: FlamePose, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                val layer = receiver as GraphicsLayerScope
                layer.alpha = shape.alpha
                layer.scaleX = shape.scaleX
                layer.scaleY = shape.scaleY
                // offsetY is multiplied by density, so it is in dp; offsetY 10 at density 2.5
                // moves the layer 25 px.
                layer.translationY = layer.density * shape.offsetY
                layer.rotationZ = shape.rotation
                // Transform around the bottom center
                layer.transformOrigin = TransformOrigin(0.5f, 1.0f)
            }
            else -> {
                val draw = receiver as DrawScope
                // Closed cubic path through the flame nodes
                val nodes = FlameTables2.smallFlameNodes
                val path = Path()

                // first() throws when the node table is empty.
                val firstNode = nodes.first().point
                val firstPt = toCanvasOffset(shape, draw, firstNode)
                // The packed Long holds x's float bits in the high 32 bits and y's float bits in
                // the low 32 bits.
                path.moveTo(Float.intBitsToFloat((firstPt shr 32).toInt()), Float.intBitsToFloat(
                    (firstPt and 0xFFFFFFFFL).toInt()
                ))

                val size = nodes.size
                for (i in 0 until size) {
                    val curr = nodes[i]
                    // The modulo wraps the last node back to the first; with 5 nodes, i = 4 draws
                    // the curve from node 4 back to node 0.
                    val next = nodes[(i + 1) % size]

                    // Calculate transformed control & anchors
                    val cp1Packed = toCanvasOffset(shape, draw, curr.outgoing)
                    val cp1X = Float.intBitsToFloat((cp1Packed shr 32).toInt())
                    val cp1Y = Float.intBitsToFloat(
                        (cp1Packed and 0xFFFFFFFFL).toInt()
                    )

                    val cp2Packed = toCanvasOffset(shape, draw, next.incoming)
                    val cp2X = Float.intBitsToFloat((cp2Packed shr 32).toInt())
                    val cp2Y = Float.intBitsToFloat(
                        (cp2Packed and 0xFFFFFFFFL).toInt()
                    )

                    val endPtPacked = toCanvasOffset(shape, draw, next.point)
                    val endX = Float.intBitsToFloat((endPtPacked shr 32).toInt())
                    val endY = Float.intBitsToFloat(
                        (endPtPacked and 0xFFFFFFFFL).toInt()
                    )

                    // Cubic segment from this node to the next
                    path.cubicTo(cp1X, cp1Y, cp2X, cp2Y, endX, endY)
                }

                // The last cubic already ends at the first node, so close() only marks the contour
                // closed for filling.
                path.close()

                draw.drawPath(
                    path = path,
                    color = Color.flameColor,
                    style = Fill
                )
            }
        }
    }
}
