/*
 * Implements one Function1 in which the variant field picks among eight unrelated bodies, each
 * casting data and p1 to its own types. Variants 0, 1 and the default build packed offsets from
 * the 64-bit value returned by d() and pass them to DrawScope helpers. Variant 2 advances an
 * animation state from a Long frame value, 3, 5 and 6 feed values into semantics or graphics layer
 * members, and 4 returns an updated download UI state. strokeWidth takes a different role in each
 * variant.
 */
package app.ui.graphics

import V1.*
import g1.*
import i1.*
import M0.*
import android.graphics.DashPathEffect
import graphics.b
import graphics.k
import graphics.m
import graphics.o0
import graphics.t
import graphics.v
import graphics.y
import l0.b
import app.schedule.PlanScheduleCordLinkData
import app.ui.lambda2.CordLinkData
import app.ui.lambda2.CordLinkPosition
import app.workout.review.SparkPose
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState

/**
 * Any variant outside 0 to 6 falls through to the CordLinkData branch. data and p1 must match the
 * casts of the chosen branch, or invoke throws ClassCastException. Only variant 4 returns
 * something other than Unit.
 */
class DrawingFunction(val strokeWidth: Float, val data: Any?, val variant: Int) : Function1<Any?, Any?> {

    /**
     * Takes the same fields with data first, so call sites may use either order.
     */
    constructor(data: Any?, strokeWidth: Float, variant: Int) : this(strokeWidth, data, variant)

    override fun invoke(p1: Any?): Any? {
        val floatValue = strokeWidth.toFloat()

        // Offsets and sizes are packed as float bit patterns: x in the high 32 bits, y in the low 32 bits.
        when (variant) {
            0 -> {
                val chartState = data as androidx.compose.foundation.BorderStroke
                val contentDrawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                contentDrawScope.b()

                val canvasScope = contentDrawScope.a

                // When Dp.a(floatValue, 0.0f) is true, b0 is never called.
                if (androidx.compose.ui.unit.Dp.a(floatValue, 0.0f)) {
                    return Unit
                } else {
                    val size2 = canvasScope.a() * floatValue
                    // lineY is the float in the low half of d() minus half of size2; for example,
                    // a low half of 100 with size2 of 4 gives 98.
                    val lineY = Float.fromBits((canvasScope.d() and 0xFFFFFFFFL).toInt()) - size2 / 2

                    val brush = chartState.b
                    // start packs x = 0 with lineY, and end pairs the high half of d() with the
                    // same lineY, so both points share one y.
                    val start = (0.0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xFFFFFFFFL)
                    val width = Float.fromBits((canvasScope.d() shr 32).toInt()).toRawBits().toLong()
                    val end = (lineY.toRawBits().toLong() and 0xFFFFFFFFL) or (width shl 32)

                    androidx.compose.ui.graphics.drawscope.DrawScope.b0(contentDrawScope, brush, start, end, size2, 0.0f, 496)
                }
                return Unit
            }
            1 -> {
                val planScheduleCordLinkData = data as PlanScheduleCordLinkData
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope

                val color = graphics.H_2.e(182, 182, 182)
                val sizeL = drawScope.d()

                val linkX = Float.fromBits((sizeL shr 32).toInt()) / 2.0f
                // x is half of the high-half value. y runs from half to full for Top, from 0 to
                // half for Bottom, and from 0 to full otherwise; a low half of 40 gives 20→40,
                // 0→20 or 0→40.
                val linkY = if (planScheduleCordLinkData.position == CordLinkPosition.Top) {
                    Float.fromBits((sizeL and 0xFFFFFFFFL).toInt()) / 2.0f
                } else {
                    0.0f
                }

                val offsetA = (linkX.toRawBits().toLong() shl 32) or (linkY.toRawBits().toLong() and 0xFFFFFFFFL)

                val toX = Float.fromBits((sizeL shr 32).toInt()) / 2.0f
                val toY = if (planScheduleCordLinkData.position == CordLinkPosition.Bottom) {
                    Float.fromBits((sizeL and 0xFFFFFFFFL).toInt()) / 2.0f
                } else {
                    Float.fromBits((sizeL and 0xFFFFFFFFL).toInt())
                }

                val offsetB = (toX.toRawBits().toLong() shl 32) or (toY.toRawBits().toLong() and 0xFFFFFFFFL)
                // DashPathEffect reads these as on and off lengths, so a floatValue of 3 gives 6
                // drawn and 24 skipped.
                val intervals = floatArrayOf(floatValue * 2.0f, floatValue * 8.0f)

                androidx.compose.ui.graphics.drawscope.DrawScope.f0(drawScope, color, offsetA, offsetB, floatValue, 0, g1.i_2(DashPathEffect(intervals, 0.0f)), 464)
                return Unit
            }
            2 -> {
                val animationState = data as j0.n0_2
                val longValue = p1 as Long

                val timeState = animationState.g
                if (!animationState.g()) {
                    // Only when the value read back is Long.MIN_VALUE does the frame value go to
                    // timeState.f and the MutableState in animationState.a.b become true; c is
                    // then read again for the elapsed value.
                    if ((X0.m_2.t(timeState.b, timeState) as M0.M0_2).c == Long.MIN_VALUE) {
                        timeState.f(longValue)
                        (animationState.a.b as androidx.compose.runtime.MutableState<Any?>).value = true
                    }

                    val startTime = longValue - (X0.m_2.t(timeState.b, timeState) as M0.M0_2).c
                    var playTime = startTime

                    // A nonzero strokeWidth divides elapsed before Rb.c_2.c, so 1000 over 2.0
                    // gives 500.0. A zero value skips the division and makes the second argument
                    // of h true.
                    if (floatValue != 0.0f) {
                        playTime = Rb.c_2.c(startTime.toDouble() / floatValue)
                    }

                    animationState.n(playTime)
                    animationState.h(playTime, floatValue == 0.0f)
                }

                return Unit
            }
            3 -> {
                val range = data as Vb.f_2
                val semanticsReceiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver

                // floatValue and range go through Vb.k_2.f, and its Number result becomes a Float
                // before G1.f_2. Only key.a receives the outcome.
                val rangeInfo = G1.f_2((Vb.k_2.f(floatValue, range) as Number).toFloat(), range)
                val delegatedProperties = G1.u_2.a
                val key = G1.s.c
                val property = G1.u_2.a[1]

                key.a(semanticsReceiver, rangeInfo)
                return Unit
            }
            4 -> { // DownloadState
                val downloadState = data as DownloadState
                val downloadStateB = p1 as WorkoutDownloadUiState

                // strokeWidth serves as the progress value here, and a copy is returned while p1
                // is left as it was.
                return downloadStateB.copy(downloadState = downloadState, progress = floatValue)
            }
            5 -> {
                val fractionProvider = data as Function0<*>
                val layerScope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope

                // The provider is read once per call, so every value below uses the same fraction.
                val fraction = (fractionProvider.invoke() as Number).toFloat()

                layerScope.b(fraction)
                // For example, with a() of 100, floatValue of 0.2 and fraction of 0.5, the
                // argument is 10, falling to 0 at fraction 1.
                layerScope.y((1 - fraction) * (layerScope.a() * floatValue))
                // Maps fraction 0 to 1 linearly onto 0.985 to 1.0.
                layerScope.k(fraction * 0.015f + 0.985f)
                layerScope.m(layerScope.b)
                layerScope.t(graphics.H_2.h(0.5f, 0.0f))

                return Unit
            }
            6 -> {
                val spark = data as SparkPose
                val layerScope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope

                // The spark's alpha and scales are copied straight across; strokeWidth appears
                // only as the second argument to H_2.h.
                layerScope.b(spark.alpha)
                layerScope.k(spark.scaleX)
                layerScope.m(spark.scaleY)

                // Multiplying by 0.0f passes zero for any finite o0.a().
                layerScope.v(layerScope.o0.a() * 0.0f)

                val sparkDy = spark.dy
                layerScope.y(layerScope.o0.a() * sparkDy)

                layerScope.t(graphics.H_2.h(0.5f, floatValue))

                return Unit
            }
            else -> {
                val timeData = data as CordLinkData
                val linkData = p1 as androidx.compose.ui.graphics.drawscope.DrawScope

                // Uses the same geometry as variant 1, but with CordLinkData and a color from
                // Color.b(0.44f, Color.f); edits to the offset or dash math must be made in both
                // branches.
                val lineColor = androidx.compose.ui.graphics.Color.b(0.44f, androidx.compose.ui.graphics.Color.f)
                val sizeL = linkData.d()

                val linkX = Float.fromBits((sizeL shr 32).toInt()) / 2.0f
                val linkY = if (timeData.position == CordLinkPosition.Top) {
                    Float.fromBits((sizeL and 0xFFFFFFFFL).toInt()) / 2.0f
                } else {
                    0.0f
                }

                val offsetA = (linkX.toRawBits().toLong() shl 32) or (linkY.toRawBits().toLong() and 0xFFFFFFFFL)

                val toX = Float.fromBits((sizeL shr 32).toInt()) / 2.0f
                val toY = if (timeData.position == CordLinkPosition.Bottom) {
                    Float.fromBits((sizeL and 0xFFFFFFFFL).toInt()) / 2.0f
                } else {
                    Float.fromBits((sizeL and 0xFFFFFFFFL).toInt())
                }

                val offsetB = (toX.toRawBits().toLong() shl 32) or (toY.toRawBits().toLong() and 0xFFFFFFFFL)
                val intervals = floatArrayOf(floatValue * 2.0f, floatValue * 8.0f)

                androidx.compose.ui.graphics.drawscope.DrawScope.f0(linkData, lineColor, offsetA, offsetB, floatValue, 0, g1.i_2(DashPathEffect(intervals, 0.0f)), 464)
                return Unit
            }
        }
    }
}
