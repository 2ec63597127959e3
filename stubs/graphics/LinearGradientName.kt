// Library name: Compose's linear gradient brush (Brush.linearGradient) as compiled-form code builds it:
// A_2(colors, stops, start, end), the colours boxed Colors, the stops null for even spacing, start and end packed offsets.
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun A_2(colors: List<*>, stops: List<Float>?, start: Long, end: Long): Brush {
    val startOffset = Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
    val endOffset = Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
    val colorList = colors.map { it as Color }
    return if (stops == null) Brush.linearGradient(colorList, startOffset, endOffset)
    else Brush.linearGradient(*stops.zip(colorList).toTypedArray(), start = startOffset, end = endOffset)
}
