package effects

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * A black shadow of [alpha] behind the element: its bounds grown by [spread] on every side, moved down by
 * [offsetY] and blurred by [blurRadius].
 */
fun Modifier.dropShadow(alpha: Float, blurRadius: Dp, offsetY: Dp, spread: Dp): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = Color.Black.copy(alpha = alpha).toArgb()
        val blur = blurRadius.toPx()
        if (blur > 0f) frameworkPaint.maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
        val grow = spread.toPx()
        val dy = offsetY.toPx()
        canvas.drawRect(-grow, dy - grow, size.width + grow, size.height + dy + grow, paint)
    }
}
