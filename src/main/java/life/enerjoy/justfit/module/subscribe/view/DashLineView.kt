/*
 * Draws one horizontal dashed line through the vertical middle of the view, in a translucent
 * white. The dash length, the gap and the stroke width are fixed in dp and turned into pixels
 * once, at construction.
 */
package life.enerjoy.justfit.module.subscribe.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import kotlin.math.roundToInt

class DashLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * This is an ARGB string, so the leading 4f is the alpha applied over white.
     */
    private val lineColor = "#4fffffff".toColorInt()
    private var lineWidth = 0
    private var dashWidth = 0
    private var dashGap = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        lineWidth = dpToPx(1)
        dashWidth = dpToPx(3)
        dashGap = dpToPx(3)
        paint.style = Paint.Style.STROKE
        // The intervals are [on, off] in pixels, and phase 0 starts with a dash. At density 2 this
        // gives 6px dashes and 6px gaps.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth.toFloat(), dashGap.toFloat()), 0f)

    }

    private fun dpToPx(dp: Int): Int {
        // The value is rounded to the nearest pixel. For example, 3dp at density 2.75 is 8.25,
        // which becomes 8px.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = lineColor
        paint.strokeWidth = lineWidth.toFloat()
        // This is integer division, so a height of 5 puts the line at y = 2.
        val midY = height / 2
        path.reset()
        path.moveTo(0f, midY.toFloat())
        path.lineTo(width.toFloat(), midY.toFloat())
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // It re-sets the dimensions super already computed, so the size follows the measure specs
        // unchanged.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
