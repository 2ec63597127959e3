// Library names: drawing.DefaultDrawOptions.INSTANCE is DrawScope's default style (Fill); DrawScope.drawPath with a
// packed colour, as compiled code calls it.
package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawStyle

object DefaultDrawOptions {
    @JvmField
    val INSTANCE: DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawPath(path: Path, color: Long, style: DrawStyle) =
    drawPath(path, Color(color.toULong()), style = style)
