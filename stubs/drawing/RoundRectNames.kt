// Library names: Compose's DrawScope.drawRoundRect with packed colour, offset, size and corner radius
// (`import drawing.drawRoundRect`), and its Fill style as drawing.Fill (Fill.INSTANCE, `import drawing.INSTANCE`).
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

typealias Fill = androidx.compose.ui.graphics.drawscope.Fill

val androidx.compose.ui.graphics.drawscope.Fill.INSTANCE: androidx.compose.ui.graphics.drawscope.Fill
    get() = androidx.compose.ui.graphics.drawscope.Fill

/** drawRoundRect(color, topLeft, size, cornerRadius, style), each value packed (x/width high, y/height low). */
fun DrawScope.drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) =
    drawRoundRect(
        Color(color.toULong()),
        Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
        Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
        CornerRadius(Float.fromBits((cornerRadius ushr 32).toInt()), Float.fromBits(cornerRadius.toInt())),
        style = style,
    )
