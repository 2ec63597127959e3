/*
 * Replaces the y-axis label drawing with a single pill-shaped tag that marks the first limit line.
 * It converts that limit's y value to pixels, then draws a black rounded box just right of the
 * content area with the localized text in bold white. This override draws none of the usual tick
 * labels. The paints and the rectangle are fields that are reused on each draw.
 */
package app.chart

import life.enerjoy.justfit.R
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.util11.SharedUtils
import app.util9.AppUtils
import app.mainthread.MainThreadHelper
import app.registry.FontLoader
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CurrentWeightLabelRenderer : YAxisRenderer {
    val linePaint: Paint = Paint(1)
    val labelRect: RectF = RectF()
    val backgroundPaint: Paint = Paint(1)

    constructor(viewPortHandler: ViewPortHandler?, yAxis: YAxis?, trans: Transformer?) : super(viewPortHandler, yAxis, trans)

    public override fun drawYLabels(canvas: Canvas, fixedPosition: Float, positions: FloatArray?, offset: Float) {
        val viewPortHandler: ViewPortHandler = this.mViewPortHandler
        val limitLines: List<LimitLine>? = this.mYAxis.limitLines
        // Nothing is drawn when there are no limit lines or the first one is disabled, and any
        // further limit lines are ignored.
        if (!(limitLines === null || limitLines.size <= 0)) {
            val e: LimitLine = limitLines.first()
            if (e.isEnabled) {
                // This reuses the base renderer's buffer. Only index 1 matters: it holds the limit
                // value, which pointValuesToPixel turns into a canvas y, while x stays 0.
                val points = this.mRenderLimitLinesBuffer
                points[0] = 0.0f
                points[1] = 0.0f
                points[1] = e.limit
                this.mTrans.pointValuesToPixel(points)
                // As ARGB ints, -1 is opaque white (text) and -16777216 is opaque black
                // (background).
                this.linePaint.color = -1
                this.linePaint.textSize = SharedUtils.dpToPx(10.0f)
                this.linePaint.textAlign = Paint.Align.LEFT
                this.linePaint.typeface = FontLoader.getFont(MainThreadHelper.getMainContext(), R.font.sf_pro_text_bold)
                this.backgroundPaint.color = -16777216
                this.backgroundPaint.style = Paint.Style.FILL
                val shapeString: String = AppUtils.getLocalizedString(R.string.guide_current_value)
                val measureText: Float = this.linePaint.measureText(shapeString)
                // The box starts 4dp left of the content edge and ends 4dp past the text width. It
                // spans 8dp above and below the limit line's y, and the text baseline 3dp below
                // that y sits inside it.
                val left: Float = viewPortHandler.contentRect.right - SharedUtils.dpToPxInt(4)
                val top: Float = points[1] - SharedUtils.dpToPxInt(8)
                val right: Float = viewPortHandler.contentRect.right + measureText + SharedUtils.dpToPxInt(4)
                val bottom: Float = points[1] + SharedUtils.dpToPxInt(8)
                this.labelRect.set(left, top, right, bottom)
                canvas.drawRoundRect(this.labelRect, 50.0f, 50.0f, this.backgroundPaint)
                canvas.drawText(shapeString, viewPortHandler.contentRect.right, points[1] + SharedUtils.dpToPxInt(3), this.linePaint)
            }
        }
    }
}
