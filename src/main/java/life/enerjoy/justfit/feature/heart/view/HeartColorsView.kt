/*
 * Draws a 270-degree ring stroked with a sweep gradient built from a weighted color list.
 * setColorInfoList fills parallel color and stop arrays. onMeasure fits a square box inside the
 * padding and bakes those arrays into a fresh SweepGradient paint. onDraw strokes the arc once
 * that box exists. The shader is rebuilt only in onMeasure, so new colors appear only after the
 * next measure pass.
 */
package life.enerjoy.justfit.feature.heart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.color.ColorInfo
import app.util9.AppUtils
import kotlin.math.max
import kotlin.math.min

class HeartColorsView(
    context: Context,
    attrs: AttributeSet?
) : View(
    context,
    attrs,
    0
) {
    private var colorInfoList: List<ColorInfo> = listOf(
        ColorInfo(
            100,
            Color.BLUE
        ),
        ColorInfo(
            100,
            Color.RED
        ),
        ColorInfo(
            100,
            Color.GREEN
        )
    )
    private var totalWeight = 100
    private var paint = Paint()
    private var mRectF: RectF? = null
    /**
     * Stroke width in pixels, a 36th of the screen width: 30 on a 1080-pixel screen.
     */
    var width: Float = AppUtils.getScreenWidth(this).toFloat() * 10 / 360
    private var colors =  arrayListOf(-0xffff01, -0x10000, -0xff0100)
    /**
     * Null until setColorInfoList runs, so SweepGradient spreads the default colors evenly.
     */
    private var gradientPositions: ArrayList<Float>? = null

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.isDither = true
        // Turns the arc clockwise by 135 degrees, so the 90-degree gap between 270 and 360 sits at
        // the bottom.
        rotation = 135f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val arcRectSafe = mRectF ?: return

        canvas.drawArc(arcRectSafe, 0F, 270F, false, this.paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = this.measuredWidth - this.paddingLeft - this.paddingRight
        val height = this.measuredHeight - this.paddingTop - this.paddingBottom
        // A 300 by 400 content area with a 30 stroke gives a 270 box at 15 across and 65 down,
        // leaving half a stroke of room on each side.
        val minSize = min(width, height) - this.width
        var size = minSize.toInt()
        val startX = (width - size) / 2 + this.paddingLeft
        val startY = (height - size) / 2 + this.paddingTop
        val right = startX + size
        val bottom = startY + size
        mRectF = RectF(
            startX.toFloat(),
            startY.toFloat(),
            right.toFloat(),
            bottom.toFloat()
        )
        val newPaint = Paint()
        newPaint.style = Paint.Style.STROKE
        newPaint.strokeCap = Paint.Cap.ROUND
        newPaint.isAntiAlias = true
        newPaint.isDither = true
        newPaint.strokeWidth = this.width
        val rectCenterX = mRectF!!.centerX()
        val rectCenterY = mRectF!!.centerY()
        newPaint.setShader(
            SweepGradient(
                rectCenterX,
                rectCenterY,
                colors.toIntArray(),
                gradientPositions?.toFloatArray()
            )
        )

        paint = newPaint
    }

    /**
     * The color information list. Ignored when empty or longer than 10.
     */
    fun setColorInfoList(
        list: List<ColorInfo>
    ) {
        if (list.isEmpty() || list.size > 10) {
            return
        }

        totalWeight = 0
        this.colorInfoList = list
        val positions =  arrayListOf<Float>()
        val des = arrayListOf<Float>()
        colors.clear()
        // Each item adds a 10-weight blend band at its start (unless it is first) and at its end
        // (unless it is last), around its solid remainder. Three items a, b, c of weight 100 give
        // colors a,a,b,b,b,c,c against widths 10,90,10,10,80,10,90. The max keeps a remainder from
        // going negative.
        list.forEachIndexed { index, colorInfo ->
            val weight = colorInfo.weight
            val color = colorInfo.color
            var currentW = weight.toFloat()
            if (index != 0) {
                colors.add(color)
                des.add(10f)
                currentW -= 10
            }

            totalWeight += colorInfo.weight
            colors.add(color)

            if (index != list.size - 1) {
                des.add(10f)
                currentW -= 10
            }

            des.add(max(0f, currentW))

            if (index != list.size -1) {
                colors.add(color)
            }
        }

        // Cumulative stop positions, scaled onto the 270° arc
        var sum = 0f
        // These are running sums over totalWeight, squeezed into 0.75: for the example, 0.025,
        // 0.25, 0.275, 0.3, 0.5, 0.525, 0.75.
        for (value in des) {
            sum += value
            positions.add(sum / totalWeight * 270f / 360)
        }
        // The last color holds across the gap up to 0.875 and then blends into the first color at
        // 1, matching the two colors added below.
        positions.add(0.875f)
        positions.add(1f)

        colors.add(list.last().color)
        colors.add(list.first().color)
        gradientPositions = positions
    }
}
