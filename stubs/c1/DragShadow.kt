// Stand-in for Compose UI's internal ComposeDragShadowBuilder (c1.b_2) as app.workout.review.WorkoutSessionReference
// variant 1 builds it for a drag-and-drop start: a shadow of the decoration size, drawn by the caller's DrawScope block.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

class b_2(val density: Density, val decorationSize: Long, val drawDecoration: Function1<DrawScope, Unit>) :
    View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val size = Size(decorationSize)
        outShadowSize.set(ceil(size.width).toInt(), ceil(size.height).toInt())
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(canvas), Size(decorationSize)) {
            drawDecoration(this)
        }
    }
}
