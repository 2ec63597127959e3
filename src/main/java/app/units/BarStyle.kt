package app.units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The paddings around a unit picker and the scale of its text. */
data class BarStyle(
    val top: Dp = 24.dp,
    val bottom: Dp = 24.dp,
    val scale: Float = 1f,
) {
    val topPadding: Dp get() = top
    val bottomPadding: Dp get() = bottom
}
