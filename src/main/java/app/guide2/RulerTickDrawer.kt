/*
 * Draws a scrolling ruler along either axis of a DrawScope. The tick valued velocity sits at the
 * center, shifted by the offset in target, and the loop walks enabled + 1 ticks spaced tickDensity
 * pixels apart, each value chipVerticalPadding higher. Ticks near the visible extent are drawn as
 * a labelled major tick or a plain minor tick. When max is set, it then shades the band between
 * the center and the position of max.
 */
package app.guide2

import android.text.TextPaint
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import theme.Palette

/** Draws the ruler ticks and labels along [variant] and highlights the span up to [max]. */
class RulerTickDrawer(
    val variant: Orientation,
    val target: State<Float>,
    val velocity: Int,
    val tickDensity: Float,
    val enabled: Int,
    val motionMs: Int,
    val chipVerticalPadding: Int,
    val focusTarget: Color,
    val stripeWidth: Float,
    val chipHorizontalPadding: Float,
    val plus: (Int) -> String,
    val preferredStartGutter: Float,
    val endGutter: Int,
    val paint: TextPaint,
    val minor: Color,
    val low: Float,
    val thickness: Float,
    val height: Int,
    val max: Int?,
) : (DrawScope) -> Unit {

    override fun invoke(drawParams: DrawScope) {
        val extent = when (variant) {
            Orientation.Vertical -> drawParams.size.height
            Orientation.Horizontal -> drawParams.size.width
        }
        val centerX = extent / 2
        // With a 400 px extent and a target.value of -50, the first tick lands at 150.
        var tickPos = target.value + centerX
        // The visible window is widened by two tick spacings at each end, so a 10 px spacing on a
        // 400 px extent accepts -20..420.
        val margin = 2 * tickDensity
        val firstVisible = 0 - margin
        val lastVisible = extent + margin
        var tickValue = velocity
        // The range is inclusive, so it yields enabled ticks plus one, and none if enabled is
        // negative.
        for (step in 0..enabled) {
            // Ticks outside the visible extent (plus a margin) are skipped.
            if (tickPos in firstVisible..lastVisible) {
                // A tick is major when its value is a multiple of motionMs times
                // chipVerticalPadding, for example every 50 with 10 and 5; this Int remainder
                // throws if the product is zero.
                val isMajor = tickValue % (motionMs * chipVerticalPadding) == 0
                when (variant) {
                    Orientation.Horizontal -> if (isMajor) {
                        drawParams.drawLine(
                            focusTarget,
                            Offset(tickPos, drawParams.size.height),
                            Offset(tickPos, drawParams.size.height - stripeWidth),
                            chipHorizontalPadding,
                            StrokeCap.Butt,
                        )
                        val label = plus(tickValue)
                        // The label's x is shifted left by label.length * height / 2 in Int
                        // arithmetic, so 3 characters at height 9 move it 13 px; its baseline sits
                        // preferredStartGutter + endGutter above the bottom.
                        drawParams.drawContext.canvas.nativeCanvas.drawText(
                            label,
                            tickPos - label.length * height / 2,
                            drawParams.size.height - preferredStartGutter - endGutter,
                            paint,
                        )
                    } else {
                        drawParams.drawLine(
                            minor,
                            Offset(tickPos, drawParams.size.height),
                            Offset(tickPos, drawParams.size.height - low),
                            thickness,
                            StrokeCap.Butt,
                        )
                    }
                    Orientation.Vertical -> if (isMajor) {
                        // Vertical ticks grow rightward from the left edge, and the label baseline
                        // is set endGutter / 2 below the tick, also using Int division.
                        drawParams.drawLine(
                            focusTarget,
                            Offset(0f, tickPos),
                            Offset(stripeWidth, tickPos),
                            chipHorizontalPadding,
                            StrokeCap.Butt,
                        )
                        val label = plus(tickValue)
                        drawParams.drawContext.canvas.nativeCanvas.drawText(
                            label,
                            preferredStartGutter,
                            tickPos + endGutter / 2,
                            paint,
                        )
                    } else {
                        drawParams.drawLine(
                            minor,
                            Offset(0f, tickPos),
                            Offset(low, tickPos),
                            thickness,
                            StrokeCap.Butt,
                        )
                    }
                }
            }
            tickPos += tickDensity
            tickValue += chipVerticalPadding
        }

        val selected = max
        if (selected != null) {
            // origin repeats the starting tick position, because the loop has already advanced
            // tickPos.
            val origin = target.value + centerX
            // max is converted to tick steps from velocity and then to pixels, then clamped to the
            // extent: velocity 0, step 5, spacing 10 and max 25 give 50 px past origin.
            val selectedPos =
                ((selected - velocity).toFloat() / chipVerticalPadding * tickDensity + origin).coerceIn(0f..extent)
            // The two positions are ordered so the band's size is not negative, whichever side of
            // the center max falls on.
            val rangeStart = if (centerX > selectedPos) selectedPos else centerX
            val rangeEnd = if (centerX < selectedPos) selectedPos else centerX
            when (variant) {
                // The band is drawn low pixels thick along the tick edge, with alpha 0.06 when
                // horizontal and 0.5 when vertical.
                Orientation.Horizontal -> drawParams.drawRect(
                    Palette.accent,
                    Offset(rangeStart, drawParams.size.height - low),
                    Size(rangeEnd - rangeStart, low),
                    0.06f,
                )
                Orientation.Vertical -> drawParams.drawRect(
                    Palette.accent,
                    Offset(0f, rangeStart),
                    Size(low, rangeEnd - rangeStart),
                    0.5f,
                )
            }
        }
    }
}
