/*
 * Draws count + 1 consecutive integers from startValue, stepSize apart and centred horizontally,
 * the first offset by labelValue from the vertical middle. Labels more than two steps outside the
 * canvas are skipped. Each drawn label takes its alpha and text size from the mappers applied to
 * its distance from the middle. paint and textBounds are rewritten for every label.
 */
package app.guide2

import g1.*
import i1.*
import M0.*
import android.graphics.Rect
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

class NumberLabelDraw(
    @JvmField val labelValue: State<Any?>,
    @JvmField val startValue: Int,
    @JvmField val stepSize: Float,
    @JvmField val height: Float,
    @JvmField val count: Int,
    @JvmField val paint: TextPaint,
    @JvmField val alphaMapper: (Float) -> Int,
    @JvmField val sizeMapper: (Float) -> Float,
    @JvmField val textBounds: Rect,
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?) {
        val drawScope = (value as DrawScope)
        val canvasHeight = Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
        val centerY = canvasHeight / 2f
        var y = (labelValue.value as Number).toFloat() + centerY
        val visibleTop = 0 - stepSize * 2f
        val visibleBottom = canvasHeight + stepSize * 2f

        if (height > 0f) {
            var currentValue = startValue
            for (step in 0..count) {
                if (visibleTop <= y && y <= visibleBottom) {
                    val text = currentValue.toString()
                    val distance = centerY - y
                    paint.alpha = alphaMapper(distance)
                    paint.textSize = sizeMapper(distance)
                    paint.getTextBounds(text, 0, text.length, textBounds)
                    g1.c_2.a(drawScope.g0().j()).drawText(
                        text,
                        Float.fromBits((drawScope.d() shr 32).toInt()) / 2f - textBounds.width() / 2,
                        textBounds.height() / 2 + y,
                        paint,
                    )
                }
                // y advances even for skipped labels: canvas height 200, labelValue −50 and
                // stepSize 40 give y 50, 90, 130 and distances 50, 10, −30.
                y += stepSize
                currentValue++
            }
        }
    }
}
