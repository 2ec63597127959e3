// Library names: Compose's Density and Dp under app.ui.graphics; dpToPx(dp) = dp.dp.toPx() (`import app.ui.graphics.dpToPx`).
package app.ui.graphics

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun Density.dpToPx(dp: Float): Float = dp.dp.toPx()
