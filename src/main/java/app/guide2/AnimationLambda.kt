/*
 * Wraps one integer mode and one float as a single-argument callback whose argument type follows
 * the mode. Mode 0 maps a distance to 0–255 and modes 1 to 6 scale a Number by size. Mode 10 takes
 * a ContentDrawScope, mode 13 a DrawScope, and the rest a GraphicsLayerScope. Each branch casts
 * without checking, so a wrong argument type throws ClassCastException. Only modes 0 to 6 return a
 * value; the others return Unit.
 */
package app.guide2

import g1.*
import i1.*
import graphics.b
import graphics.e
import graphics.j
import graphics.k
import graphics.m
import graphics.t
import y1.a
import app.workout.review.DesignerSpark
import app.workout.review.FlameTables
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The Float overload suits only modes 1 to 6. Mode 0 returns an Int and the other modes return
 * Unit, so the overload's cast fails for them.
 */
class AnimationLambda(
    @JvmField val mode: Int,
    @JvmField val size: Float,
) : Function1<Any?, Any?> {
    /** A scaling mode (1-6) called with a Float, as WavePainter's curve points call it: the value times size. */
    operator fun invoke(value: Float): Float = invoke(value as Any?) as Float

    override fun invoke(value: Any?): Any? {
        when (mode) {
            // Size 10 and value -4 give (10 − 4) / 10 = 0.6, so 153; a value whose magnitude
            // reaches size clamps to 0.
            0 -> return (((size - abs(value as Float)) / size).coerceIn(0f..1f) * 255).roundToInt()

            1 -> return (value as Number).toFloat() * size
            2 -> return (value as Number).toFloat() * size
            3 -> return (value as Number).toFloat() * size
            4 -> return (value as Number).toFloat() * size
            5 -> return (value as Number).toFloat() * size
            6 -> return (value as Number).toFloat() * size

            7 -> {
                val layer = value as GraphicsLayerScope
                layer.b(size)
                // s runs from 0.94 at size 0 to 1.0 at size 1.
                val s = size * 0.06f + 0.94f
                layer.k(s)
                layer.m(s)
                layer.t(graphics.H_2.h(0f, 0.5f))
            }

            8 -> {
                val layer = value as GraphicsLayerScope
                layer.b(size)
            }

            9 -> {
                val layer = value as GraphicsLayerScope
                layer.e(false)
                layer.b(size)
            }

            10 -> {
                val scope = value as ContentDrawScope
                val progress = size.coerceIn(0f, 1f)
                // With W the high-half float of scope.a.d(), startX = 1.3·W·progress − 0.12·W and
                // endX = startX − 0.16·W. For W = 100, progress 0 gives −12 and −28 and progress 1
                // gives 118 and 102, so at both ends of the range the pair sits wholly outside
                // 0..W.
                val startOffset = -Float.fromBits((scope.a.d() shr 32).toInt()) * 0.12f
                val canvasScope = scope.a
                val startX = Float.fromBits((canvasScope.d() shr 32).toInt()) * 1.3f * progress + startOffset
                val endX = startX - Float.fromBits((canvasScope.d() shr 32).toInt()) * 0.16f
                val inset = scope.e0(6)
                val sweepPath = g1.k_2.a()
                // The points given to sweepPath are the top-left corner pushed out by inset, endX
                // at the top, startX at the bottom and the bottom-left corner, so the right side
                // leans with its bottom 0.16·W further right.
                val outside = -inset
                sweepPath.e(outside, outside)
                sweepPath.d(endX, outside)
                sweepPath.d(startX, Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) + inset)
                sweepPath.d(outside, Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) + inset)
                sweepPath.b()
                val drawContext = canvasScope.b
                val previousSize = drawContext.l()
                drawContext.j().h()
                // previousSize goes back to k3.d_2.y in the finally block, so that call runs even
                // if the clip or scope.b throws; mode 13 pairs them the same way.
                try {
                    // Clip to the sweep shape, then draw the content inside it.
                    // The compiled chain through the transform's private draw context and canvas is clipPath.
                    (drawContext.b as DrawTransform).clipPath(sweepPath)
                    scope.b()
                } finally {
                    k3.d_2.y(drawContext, previousSize)
                }
            }

            11 -> {
                val layer = value as GraphicsLayerScope
                layer.b(size)
                layer.j(-7.0f)
            }

            12 -> {
                val layer = value as GraphicsLayerScope
                layer.b(size)
            }

            13 -> {
                val drawScope = value as DrawScope
                val flameNodes = FlameTables.nodes
                val time = size / 1000f
                // With time = size / 1000, swing is 0 at time 0.76, 0.36 at 1.01 and −0.36 at
                // 0.51; rotation scales it by FlameTables.smoothStep of the raw size.
                val swing = sin((time - 0.76f) * 2f * PI).toFloat() * 0.36f
                val rotation = FlameTables.smoothStep(size) * swing

                val rainbowSparks = listOf(
                    DesignerSpark(27f, 20f, -5f, 6f, 12f, 0.12f, 0.3f, 0.68f),
                    DesignerSpark(6f, 28f, 3f, 5f, 10f, 0.26f, 0.34f, 0.7f),
                    DesignerSpark(67f, 22f, 1f, 5.5f, 10f, 0.56f, 0.34f, 0.7f),
                )
                val centerX = Float.fromBits((drawScope.d() shr 32).toInt()) / 2f
                val canvasHeight = Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                // Rotate around the bottom centre of the canvas.
                val pivot = (centerX.toRawBits().toLong() shl 32) or
                    (canvasHeight.toRawBits().toLong() and 0xffffffffL)
                val drawContext = drawScope.g0()
                val previousSize = drawContext.l()
                drawContext.j().h()
                try {
                    (drawContext.b as DrawTransform).L(rotation, pivot)
                    for (spark in rainbowSparks) {
                        // Progress is time since delay as a fraction of duration, clamped. The
                        // strict test skips progress 0 and 1, where the sine opacity is at or near
                        // 0. At 0.5 opacity peaks at 1 while y sits halfway from startY to endY.
                        val sparkProgress = ((time - spark.delay) / spark.duration).coerceIn(0f, 1f)
                        if (!(sparkProgress <= 0f) && !(sparkProgress >= 1f)) {
                            val opacity = sin(sparkProgress * PI).toFloat()
                            val sizeScale = com.appsflyer.internal.i_2.v(spark.endScale, 1f, sparkProgress, 1f)
                            val width = drawScope.e0(spark.width) * 0.82f * sizeScale
                            val height = drawScope.e0(spark.height) * sizeScale
                            val x = drawScope.e0(spark.x)
                            val startY = spark.startY
                            val y = drawScope.e0((spark.endY - startY) * sparkProgress + startY)
                            val color = Color.b(opacity, Color.f)
                            // Subtracting half of width and height centres the spark on (x, y).
                            val topLeft = ((x - width / 2f).toRawBits().toLong() shl 32) or
                                ((y - height / 2f).toRawBits().toLong() and 0xffffffffL)
                            drawScope.I(
                                color,
                                topLeft,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                                i1.g_2.a,
                            )
                        }
                    }
                } finally {
                    k3.d_2.y(drawContext, previousSize)
                }
            }

            14 -> {
                val layer = value as GraphicsLayerScope
                layer.k(size)
                layer.m(size)
                layer.t(graphics.O_2.b)
            }

            15 -> {
                val layer = value as GraphicsLayerScope
                layer.b(size)
            }

            else -> {
                val layer = value as GraphicsLayerScope
                layer.b(size)
            }
        }
        return Unit
    }
}
