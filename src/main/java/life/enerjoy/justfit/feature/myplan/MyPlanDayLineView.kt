/*
 * Paints gray horizontal bars, each 2 dp tall with 7 dp between them, across the full width and
 * down the full height of the view, on top of whatever super.draw rendered.
 */
package life.enerjoy.justfit.feature.myplan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MyPlanDayLineView(
    context: Context,
    attrs: AttributeSet?
) : View(
    context,
    attrs,
    0
) {
    /**
     * Kept from onSizeChanged; both stay 0 before the first layout, so draw paints no bars until
     * then.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()
    private val lineHeight = 2 * resources.displayMetrics.density
    private val lineGap = 7 * resources.displayMetrics.density
    private val drawLines = true

    init {
        linePaint.color = Color.parseColor("#b6b6b6")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!drawLines) {
            return
        }

        var y = 0F

        // At density 3 the pitch is 27 px, so a 100 px view gets bars at 0, 27, 54 and 81. A bar
        // that starts just above the bottom may run past the edge.
        while (y < viewHeight) {
            lineRect.set(0F, y, viewWidth.toFloat(), y + lineHeight)
            canvas.drawRect(lineRect, linePaint)

            y += (lineHeight + lineGap)
        }
    }
}
