/*
 * Draws a circular progress ring. A full grey track circle is drawn first, then a round-capped arc
 * starts at the top and sweeps clockwise through progress/max of a full turn. Setting max or
 * progress redraws the view.
 */
package app.activities3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The progress row's arc (ProgressObserver): progress out of max, drawn as a ring over a grey track. */
class ProgressArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max: Int = 100
        set(value) { field = value; invalidate() }
    var progress: Float = 0f
        set(value) { field = value; invalidate() }

    /**
     * The stroke is 12 dp in pixels, and both paints share it.
     */
    private val stroke = 12 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = 0xFFE0E0E0.toInt() }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = 0xFF6A3DE8.toInt()
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // The oval is inset by half the stroke because a stroke is centred on the oval's edge.
        // Without the inset, the ring's outer half would be clipped by the view's bounds.
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(bounds, 0f, 360f, false, track)
        // The arc starts at -90°, which is twelve o'clock. For example, progress 25 of max 100
        // sweeps 90°, while 150 of 100 is clamped to a full ring. When max is 0 or less, the arc
        // is skipped so progress is never divided by it.
        if (max > 0) canvas.drawArc(bounds, -90f, 360f * (progress / max).coerceIn(0f, 1f), false, arc)
    }
}
