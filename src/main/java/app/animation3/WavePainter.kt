// PackedOffset(bits) is Offset's packed constructor, internal to Compose ui-geometry.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.guide2.AnimationLambda
import androidx.compose.ui.geometry.Offset

// Packs the raw bits of x into the high and those of y into the low 32 bits of an offset.
private fun pack(x: Float, y: Float): Offset =
    Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

// Draws five animated lines in one of two layouts; line 0 picks the curved layout, any other value the straight one.
class WavePainter(
    val startValue: Animatable<Float, AnimationVector1D>,
    val strokeWidth: Float,
    val endValue: Animatable<Float, AnimationVector1D>,
    val midValue: Animatable<Float, AnimationVector1D>,
    val offsetValue: Animatable<Float, AnimationVector1D>,
    val alphaValue: Animatable<Float, AnimationVector1D>,
    val line: Int
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) {
        // Only 0 selects the drawCurve branch; every other value of line, negative ones included,
        // falls through to the drawTrendLine branch.
        when (line) {
            0 -> p1.apply {
                // Width and height are read from the draw area on every call, so a resized area
                // moves every point the next time this runs.
                val width = size.width
                val height = size.height
                // This branch builds both scalers with first arguments 1 and 2; the other branch
                // passes 3 and 4 instead.
                val scaleX = AnimationLambda(1, width)
                val scaleY = AnimationLambda(2, height)

                // progress is one variable reused by all five strokes, and each stroke reassigns
                // it just before drawing; a block moved without its assignment would draw with the
                // previous stroke's value.
                var progress = startValue.value
                // Both points pass the same y fraction, 0.2222, and differ only in x, from 0.135
                // to 0.887.
                val draws1 = listOf(
                    pack(scaleX(0.135f), scaleY(0.2222f)),
                    pack(scaleX(0.887f), scaleY(0.2222f))
                )
                // The third argument is the scaled progress times a per-stroke factor; here the
                // factor is 1, so the scaled value passes through unchanged.
                drawCurve(
                    draws1,
                    scaleX(progress) * 1f,
                    strokeWidth
                )

                progress = endValue.value
                // The first two points share y fraction 0.357, and the third moves to 0.44 at x
                // fraction 0.59.
                val draws2 = listOf(
                    pack(scaleX(0.135f), scaleY(0.357f)),
                    pack(scaleX(0.25f), scaleY(0.357f)),
                    pack(scaleX(0.59f), scaleY(0.44f))
                )
                // The factor 0.68 shortens this stroke's value: a scaled progress of 200 becomes
                // 136.
                drawCurve(
                    draws2,
                    scaleX(progress) * 0.68f,
                    strokeWidth
                )

                progress = midValue.value
                // Same three-point shape as the second stroke, but it reaches x fraction 0.885.
                val draws3 = listOf(
                    pack(scaleX(0.135f), scaleY(0.483f)),
                    pack(scaleX(0.25f), scaleY(0.483f)),
                    pack(scaleX(0.885f), scaleY(0.573f))
                )
                drawCurve(
                    draws3,
                    scaleX(progress) * 1f,
                    strokeWidth
                )

                progress = offsetValue.value
                // Every stroke in both branches starts at x fraction 0.135; this one changes y
                // fraction from 0.61 to 0.66.
                val draws4 = listOf(
                    pack(scaleX(0.135f), scaleY(0.61f)),
                    pack(scaleX(0.555f), scaleY(0.66f))
                )
                // The factor 0.63 turns a scaled progress of 200 into 126.
                drawCurve(
                    draws4,
                    scaleX(progress) * 0.63f,
                    strokeWidth
                )

                progress = alphaValue.value
                val draws5 = listOf(
                    pack(scaleX(0.135f), scaleY(0.759f)),
                    pack(scaleX(0.392f), scaleY(0.759f))
                )
                // The factor 0.55 is the smallest in this branch: 200 becomes 110.
                drawCurve(
                    draws5,
                    scaleX(progress) * 0.55f,
                    strokeWidth
                )
            }
            else -> p1.apply {
                val width = size.width
                val height = size.height
                // The same size reads as the curved branch, with different first arguments to the
                // scalers.
                val scaleX = AnimationLambda(3, width)
                val scaleY = AnimationLambda(4, height)

                var progress = startValue.value
                // Here the first stroke has three points and the second has two, the reverse of
                // the curved branch.
                val draws1 = listOf(
                    pack(scaleX(0.135f), scaleY(0.223f)),
                    pack(scaleX(0.25f), scaleY(0.223f)),
                    pack(scaleX(0.675f), scaleY(0.275f))
                )
                drawTrendLine(
                    draws1,
                    scaleX(progress) * 1f,
                    strokeWidth
                )

                progress = endValue.value
                val draws2 = listOf(
                    pack(scaleX(0.135f), scaleY(0.357f)),
                    pack(scaleX(0.873f), scaleY(0.357f))
                )
                // This stroke keeps factor 1, where the curved branch used 0.68 for its second
                // stroke; 0.68 moves to the third stroke here.
                drawTrendLine(
                    draws2,
                    scaleX(progress) * 1f,
                    strokeWidth
                )

                progress = midValue.value
                // The third point has a smaller y fraction, 0.433, than the 0.483 shared by the
                // first two.
                val draws3 = listOf(
                    pack(scaleX(0.135f), scaleY(0.483f)),
                    pack(scaleX(0.21f), scaleY(0.483f)),
                    pack(scaleX(0.47f), scaleY(0.433f))
                )
                drawTrendLine(
                    draws3,
                    scaleX(progress) * 0.68f,
                    strokeWidth
                )

                progress = offsetValue.value
                val draws4 = listOf(
                    pack(scaleX(0.135f), scaleY(0.61f)),
                    pack(scaleX(0.385f), scaleY(0.743f))
                )
                // The fourth and fifth factors, 0.63 and 0.55, are the same as in the curved
                // branch.
                drawTrendLine(
                    draws4,
                    scaleX(progress) * 0.63f,
                    strokeWidth
                )

                progress = alphaValue.value
                // This stroke moves from y fraction 0.759 to 0.87 while x goes from 0.135 to 0.35.
                val draws5 = listOf(
                    pack(scaleX(0.135f), scaleY(0.759f)),
                    pack(scaleX(0.35f), scaleY(0.87f))
                )
                // Every stroke uses the same strokeWidth, so only the points and the scaled
                // progress differ between strokes.
                drawTrendLine(
                    draws5,
                    scaleX(progress) * 0.55f,
                    strokeWidth
                )
            }
        }
    }
}
