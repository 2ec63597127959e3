/*
 * Draws a circular countdown ring: a gray full-circle track with a purple arc on top that starts
 * at twelve o'clock and sweeps clockwise by 360 degrees times progress. animateProgress moves
 * progress toward 1 with a linear ValueAnimator whose updates invalidate the view. onSizeChanged
 * sets the square the arcs are drawn in, and draw reads both.
 */
package life.enerjoy.justfit.feature.workout.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import kotlin.math.min
import life.enerjoy.justfit.R as RC
import app.billing.SharedUtils

class WorkoutCircleProgressView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    private val trackColor = ContextCompat.getColor(context, RC.color.gray_4)
    private val progressColor = ContextCompat.getColor(context, RC.color.purple_main)
    private val strokeWidth = SharedUtils.dpToPx(8f)
    private val bounds = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@WorkoutCircleProgressView.strokeWidth
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = progressColor
    }
    private val interpolator = LinearInterpolator()

    private var animator: ValueAnimator? = null
    private var progress = 0f
    private var hasProgress = false
    private var complete = false

    fun animateProgress(exerciseTimeInSeconds: Int, durationInSeconds: Int) {
        // Cancelling first stops an earlier animator from writing progress alongside the new one.
        animator?.cancel()
        complete = false
        // Continue from the current progress once an animation has run, otherwise start from the elapsed part.
        val startProgress = when {
            // This case is checked before hasProgress, so a full-length exercise always restarts
            // the ring from empty.
            exerciseTimeInSeconds == durationInSeconds -> 0f
            hasProgress -> progress
            else -> (durationInSeconds - exerciseTimeInSeconds).toFloat() / durationInSeconds
        }
        hasProgress = true
        animator = ValueAnimator.ofFloat(startProgress, 1f).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            // The animation lasts the remaining exercise time. For example, exerciseTime 30 and
            // duration 40 on a first call start at (40 - 30) / 40 = 0.25 and reach the full ring
            // after 30000 ms.
            duration = exerciseTimeInSeconds * 1000L
            interpolator = this@WorkoutCircleProgressView.interpolator
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (complete) {
            val radius = min(width, height) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
            return
        }

        val sweep = 360f * progress
        strokePaint.color = trackColor
        // The track is drawn first so the progress arc lies on top; both use the same paint with
        // its color switched between calls.
        canvas.drawArc(bounds, -90f, 360f, false, strokePaint)
        strokePaint.color = progressColor
        canvas.drawArc(bounds, -90f, sweep, false, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = min(w, h)
        val inset = strokeWidth / 2f
        // The arcs sit in a square of side min(w, h) at the top-left, inset by half the stroke so
        // the stroke stays inside. A 200x100 view with a 16 px stroke gets bounds (8, 8, 92, 92).
        bounds.set(inset, inset, (size - inset), (size - inset))
    }
}
