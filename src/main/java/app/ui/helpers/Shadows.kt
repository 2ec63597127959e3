package app.ui.helpers

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Draws a shadow behind the content: a rounded rectangle of [color] at [alpha], moved by
 * [offsetX]/[offsetY] dp and blurred by [blurRadius] dp when that is above 0.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    cornerRadius: Float = 0f,
    blurRadius: Float = 0f,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
) = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = color.copy(alpha = alpha).toArgb()
        val blur = blurRadius.dp.toPx()
        if (blur > 0f) frameworkPaint.maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
        val dx = offsetX.dp.toPx()
        val dy = offsetY.dp.toPx()
        val radius = cornerRadius.dp.toPx()
        canvas.drawRoundRect(dx, dy, size.width + dx, size.height + dy, radius, radius, paint)
    }
}
