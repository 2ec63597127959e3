/*
 * Selects behaviour by mode. Mode 0 turns a distance into a clamped falloff, and mode 3 draws a
 * swaying closed outline from FlameTables.nodes on a DrawScope. Every other mode passes baseSize
 * and scale to a GraphicsLayerScope. Arguments are cast without checks, so a mismatched type
 * throws ClassCastException; only mode 0 returns a value, the rest Unit.
 */
package app.guide2

import g1.*
import i1.*
import graphics.a
import graphics.b
import graphics.j
import graphics.k
import graphics.m
import graphics.o0
import graphics.t
import graphics.v
import graphics.y
import app.workout.review.FlameNode
import app.workout.review.FlameTables
import flame.FlameGeometry
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color

class WaveDrawLambda(
    @JvmField val baseSize: Float,
    @JvmField val scale: Float,
    @JvmField val mode: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // baseSize 10, scale 2 and arg −4 give 6 / 10 · 2 = 1.2; arg 15 goes negative and
                // returns 0.
                val segDist = abs(arg as Float)
                val falloff = (baseSize - segDist) / baseSize * scale
                return if (falloff < 0f) 0f else falloff
            }
            1 -> {
                val target = arg as GraphicsLayerScope
                target.b(baseSize * scale)
            }
            2 -> {
                val target = arg as GraphicsLayerScope
                target.b(baseSize)
                target.v(target.o0.a() * scale)
                target.j(-7.0f)
            }
            3 -> {
                val drawScope = arg as DrawScope
                // baseSize acts as time and scale as strength: baseSize 1010 gives phase 0.25,
                // angle π/2 and wave1 = 1. wave2 runs twice as fast, and wave3 and wave4 divide
                // the angle by 0.76 and 0.43, so the sines drift apart.
                val phase = baseSize / 1000f - 0.76f
                val strength = scale * 0.34f
                val angle = 2f * phase * PI
                val wave1 = sin(angle).toFloat()
                val wave2 = sin(phase * 4f * PI + 0.75f).toFloat()
                val wave3 = sin(angle / 0.76f + 1.35f).toFloat()
                val wave4 = sin(angle / 0.43f + 2.1f).toFloat()

                // Building new FlameNodes in a new list makes the shifts below act on this copy,
                // not on FlameTables.nodes.
                val nodes = FlameTables.nodes
                    .map { FlameNode(it.point, it.controlIn, it.controlOut) }
                    .toMutableList()

                for (index in nodes.indices) {
                    // Nodes with a smaller y get a stronger sway.
                    val weight = max(
                        0f,
                        1f - Float.fromBits((nodes[index].point and 0xffffffffL).toInt()),
                    ).pow(2.2f)
                    FlameGeometry.shiftNode(
                        nodes,
                        index,
                        (0.004f * wave4 + 0.018f * wave1) * weight * strength,
                        0.008f * wave2 * weight * strength,
                    )
                }
                // Fixed indices 0, 4, 5, 6 and 7 tie this pass to the table's order and length;
                // nodes 4 and 5 move against wave3, node 6 with it.
                for (index in listOf(0, 7)) {
                    FlameGeometry.shiftNode(nodes, index, 0.02f * wave1 * strength, wave2 * 0.018f * strength)
                }
                for (index in listOf(4, 5)) {
                    val inverted = -wave3
                    FlameGeometry.shiftNode(nodes, index, 0.01f * inverted * strength, inverted * 0.03f * strength)
                }
                FlameGeometry.shiftNode(nodes, 6, 0.008f * wave3 * strength, wave3 * 0.035f * strength)

                val path = g1.k_2.a()
                val start = FlameGeometry.toCanvasOffset(drawScope, nodes.first().point)
                path.e(
                    Float.fromBits((start shr 32).toInt()),
                    Float.fromBits((start and 0xffffffffL).toInt()),
                )
                // Each pass adds a cubic from this node's controlOut and the next node's controlIn
                // to the next point. The modulo closes the outline back to node 0, so n nodes give
                // n segments. An empty table already fails at nodes.first().
                for (index in nodes.indices) {
                    val next = nodes[(index + 1) % nodes.size]
                    val control1 = FlameGeometry.toCanvasOffset(drawScope, nodes[index].controlOut)
                    val control2 = FlameGeometry.toCanvasOffset(drawScope, next.controlIn)
                    val end = FlameGeometry.toCanvasOffset(drawScope, next.point)
                    path.a.cubicTo(
                        Float.fromBits((control1 shr 32).toInt()),
                        Float.fromBits((control1 and 0xffffffffL).toInt()),
                        Float.fromBits((control2 shr 32).toInt()),
                        Float.fromBits((control2 and 0xffffffffL).toInt()),
                        Float.fromBits((end shr 32).toInt()),
                        Float.fromBits((end and 0xffffffffL).toInt()),
                    )
                }
                path.b()
                drawScope.k0(path, Color.f, i1.g_2.a)
            }
            else -> {
                val target = arg as GraphicsLayerScope
                target.k(baseSize)
                target.m(baseSize)
                target.y(target.o0.a() * scale)
                target.t(graphics.O_2.b)
            }
        }
        return Unit
    }
}
