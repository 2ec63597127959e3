package chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * A progress bar chart (app.animation2.MultiAnimatorUpdateListener kind 5 animates [animatedProgress], 0 to 1, and
 * redraws [dirtyRect]): a grey track filled from the start to the progress.
 */
class ProgressChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var animatedProgress: Float = 0f
    val dirtyRect: Rect = Rect()

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(240, 0, 58) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        dirtyRect.set(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        canvas.drawRect(0f, 0f, width * animatedProgress.coerceIn(0f, 1f), height.toFloat(), fill)
    }
}
