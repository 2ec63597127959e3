/*
 * Draws an Android Drawable as a painter: its intrinsic size comes from the drawable, and each
 * draw resizes the drawable to the rounded draw area before drawing onto the underlying Android
 * canvas. Alpha, color filter and layout direction are forwarded to the drawable. startAndAttach
 * installs the callback from callbackHolder and starts any animation, stopAndDetach undoes both,
 * and dispose only calls stopAndDetach.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import graphics.nativeColorFilter
import graphics.toAndroidCanvas
import app.review.DispatchFunction0
import measure.sizeOf
import paint.Painter
import runtime.PainterLifecycle
import runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) :
    Painter(),
    PainterLifecycle {
    /**
     * Read but discarded in onDraw, which makes each draw depend on this value.
     */
    val invalidateCount = mutableStateOf(0)

    /**
     * A negative intrinsic width or height, which Android reports for drawables without a fixed
     * size, gives Size.Unspecified.
     */
    val dimensions = mutableStateOf(drawable.run {
        if (this.intrinsicWidth >= 0 && this.intrinsicHeight >= 0) {
            sizeOf(
                this.intrinsicWidth,
                this.intrinsicHeight
            )
        } else Size.Unspecified
    })

    val callbackHolder = lazy(DispatchFunction0(this, 11))

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            this.drawable.setBounds(
                0, 0, this.drawable.intrinsicWidth, this.drawable.intrinsicHeight
            )
        }
    }

    override val intrinsicSize: Size
        get() = dimensions.value

    override fun DrawScope.onDraw() {
        val drawScope = this
        val canvas = drawScope.drawContext.canvas

        invalidateCount.value

        // Bounds are the draw size rounded, so 100.4 by 50.6 becomes 100 by 51.
        val left = drawScope.size.width.roundToInt()
        val top = drawScope.size.height.roundToInt()

        drawable.setBounds(0, 0, left, top)
        try {
            // restore runs in finally, so the canvas is restored even when draw throws.
            canvas.save()
            drawable.draw(canvas.toAndroidCanvas())
        } finally {
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Float) {
        // Maps 0..1 to 0..255 with clamping: 0.5 gives 128, 1.2 gives 255.
        val max = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = max
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter?.nativeColorFilter
    }

    override fun setLayoutDirection(layoutDirection: LayoutDirection) {
        // 0 and 1 match Android's view layout direction values for LTR and RTL.
        val i = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
        drawable.setLayoutDirection(i)
    }

    override fun dispose() {
        stopAndDetach()
    }

    override fun startAndAttach() {
        // The lazy holder returns the same callback object on every attach.
        val callback = callbackHolder.value as Drawable.Callback
        this.drawable.callback = callback
        this.drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun stopAndDetach() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
