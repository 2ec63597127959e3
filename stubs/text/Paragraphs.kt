// Library name: Compose's MultiParagraph.paint (brush and colour forms) under text.Paragraphs, as MainLambda kind 6
// (the text field's draw) calls it; colours come packed.
package text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration

object Paragraphs {
    @JvmStatic
    fun paintWithBrush(
        paragraphs: MultiParagraph, canvas: Canvas, brush: Brush, alpha: Float, shadow: Shadow?,
        decoration: TextDecoration?, drawStyle: DrawStyle?,
    ) = paragraphs.paint(canvas, brush, alpha, shadow, decoration, drawStyle)

    @JvmStatic
    fun paintWithColor(
        paragraphs: MultiParagraph, canvas: Canvas, color: Long, shadow: Shadow?, decoration: TextDecoration?,
        drawStyle: DrawStyle?,
    ) = paragraphs.paint(canvas, graphics.ColorValues(color), shadow, decoration, drawStyle)
}
