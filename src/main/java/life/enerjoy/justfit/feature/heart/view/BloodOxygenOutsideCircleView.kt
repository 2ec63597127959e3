package life.enerjoy.justfit.feature.heart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resources.ResourceIds

class BloodOxygenOutsideCircleView(
    context: Context,
    attrs: AttributeSet?
) : View(
    context,
    attrs,
    0
) {
    private val arcPaint: Paint = Paint()
    private val arcBounds = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs,  ResourceIds.Chip, 0, 0)
        val width = ta.getDimension(2, 440F)
        val height = ta.getDimension(1, 440F)
        val strokeWidth = ta.getDimension(0, 18F)
        ta.recycle()

        arcPaint.isAntiAlias = true
        arcPaint.color = Color.parseColor("#07000000")
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth

        // The stroke is centered on the oval's edge, so insetting by half its width keeps it
        // inside the view. With the defaults of 18 and 440, the oval spans 9 to 431 on both axes.
        val offsetSize = strokeWidth / 2

        arcBounds.set(
            offsetSize,
            offsetSize,
            width - offsetSize,
            height - offsetSize
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A full 360° sweep with useCenter false draws a plain ring with no wedge lines.
        canvas.drawArc(
            arcBounds,
            0f,
            360f,
            false,
            arcPaint
        )
    }
}
