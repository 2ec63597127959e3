/*
 * Fills the whole view with a horizontal black gradient that stays transparent over the right 80%
 * and darkens toward the left edge. onSizeChanged rebuilds the shader for each size, and onDraw
 * only fills with it.
 */
package app.beat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import kotlin.math.roundToInt

class GradientOverlay(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gradient: LinearGradient? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs from x = w at position 0 to x = 0 at position 1, so the 0.8 stop lies
        // 20% from the left edge, which reaches alpha 31.
        gradient = LinearGradient(
            w.toFloat(),
            h * 0.5f,
            0f,
            h * 0.5f,
            intArrayOf(
                Color.argb(0, 0, 0, 0),
                Color.argb(0, 0, 0, 0),
                Color.argb(30.599998f.roundToInt(), 0, 0, 0)
            ),
            floatArrayOf(0f, 0.8f, 1f),
            Shader.TileMode.CLAMP
        )
    }
}
