/*
 * A y-axis renderer whose lineMode picks its behaviour. Mode 0 hides this axis's labels but keeps
 * the library's grid lines. Mode 1 keeps the library's labels and draws its own solid grid lines,
 * leaving out the last position pair. Any other value uses the library for both.
 */
package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class LimitLineRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer, val lineMode: Int) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    private fun drawNothing(canvas: Canvas?, fixedPosition: Float, positions: FloatArray?, offset: Float) {}

    public override fun drawYLabels(canvas: Canvas?, fixedPosition: Float, positions: FloatArray?, offset: Float) {
        when (this.lineMode) {
            0 -> drawNothing(canvas, fixedPosition, positions, offset)
            else -> super.drawYLabels(canvas, fixedPosition, positions, offset)
        }
    }

    override fun renderGridLines(canvas: Canvas) {
        when (this.lineMode) {
            1 -> {
                val viewPortHandler: ViewPortHandler = this.mViewPortHandler
                val axis = this.mYAxis
                if (axis.isEnabled && axis.isDrawGridLinesEnabled) {
                    // The clip is the content rect widened vertically by the grid line width, so a
                    // line on the top or bottom edge is not cut in half; restoreToCount later
                    // undoes the clip.
                    val clipRestoreCount = canvas.save()
                    val clippingRect = mGridClippingRect
                    clippingRect.set(viewPortHandler.contentRect)
                    clippingRect.inset(0.0f, -mAxis.gridLineWidth)
                    canvas.clipRect(clippingRect)
                    val positions = getTransformedPositions()
                    val linePaint = mGridPaint
                    linePaint.color = axis.gridColor
                    linePaint.strokeWidth = axis.gridLineWidth
                    // Clearing pathEffect makes these lines solid even if the axis has a dash
                    // effect set.
                    linePaint.pathEffect = null
                    val linePath = mRenderGridLinesPath
                    linePath.reset()
                    // the topmost grid line is left out
                    for (i in 0 until positions.size - 2 step 2) {
                        // The positions hold x,y pairs, so y sits at i+1. For example, 5 lines
                        // give 10 floats, i runs 0, 2, 4, 6, and the pair at 8 is never drawn.
                        linePath.moveTo(viewPortHandler.contentRect.left, positions[i + 1])
                        linePath.lineTo(viewPortHandler.contentRect.right, positions[i + 1])
                        canvas.drawPath(linePath, linePaint)
                        linePath.reset()
                    }
                    canvas.restoreToCount(clipRestoreCount)
                }
            }
            else -> super.renderGridLines(canvas)
        }
    }
}
