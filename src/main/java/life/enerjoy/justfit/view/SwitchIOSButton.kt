package life.enerjoy.justfit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch drawn as a rounded track and a round thumb (app.animation2.MultiAnimatorUpdateListener kind 6 animates
 * it): the thumb sits at [thumbOffset] (0 off to 1 on) and the green "on" track shows with the background alpha.
 */
class SwitchIOSButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The running animation's fraction (0 to 1). */
    var animationFraction: Float = 0f

    private var thumbOffset = 0f
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val onTrack = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(52, 199, 89) }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    /** The thumb's place, 0 (off) to 1 (on). */
    fun setThumbOffsetParent(offset: Float) {
        thumbOffset = offset.coerceIn(0f, 1f)
    }

    /** The "on" track's alpha, 0 to 255. */
    fun setBgAlpha(alpha: Int) {
        onTrack.alpha = alpha.coerceIn(0, 255)
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        rect.set(0f, 0f, width.toFloat(), h)
        canvas.drawRoundRect(rect, h / 2, h / 2, track)
        canvas.drawRoundRect(rect, h / 2, h / 2, onTrack)
        val radius = h / 2 - 2f
        canvas.drawCircle(h / 2 + thumbOffset * (width - h), h / 2, radius, thumb)
    }
}
