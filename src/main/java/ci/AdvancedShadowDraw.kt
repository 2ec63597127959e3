package ci

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * SharedUtils.advancedShadow's drawing (behind the content): a rounded rectangle of the colour at the given alpha,
 * grown by spread on each side, blurred by blurRadius and moved right by offsetX (all in dp).
 */
class AdvancedShadowDraw(
    val color: Long, val alpha: Float, val cornersRadius: Float, val spread: Float, val blurRadius: Float, val offsetX: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = Color(color.toULong()).copy(alpha = alpha).toArgb()
            val blur = blurRadius.dp.toPx()
            if (blur > 0f) frameworkPaint.maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
            val grow = spread.dp.toPx()
            val dx = offsetX.dp.toPx()
            val radius = cornersRadius.dp.toPx()
            canvas.drawRoundRect(dx - grow, -grow, size.width + dx + grow, size.height + grow, radius, radius, paint)
        }
    }
}
