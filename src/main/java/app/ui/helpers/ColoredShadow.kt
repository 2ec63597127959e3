package app.ui.helpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A black shadow at [alpha] behind the content with [cornerRadius] dp corners, blurred by [blurRadius] dp and moved down
 * by [offsetY] dp (the plan calendar's goal header: coloredShadow(0.05f, 0f, 6, 2)); drawn by advancedShadow.
 */
fun Modifier.coloredShadow(alpha: Float, cornerRadius: Float, blurRadius: Int, offsetY: Int): Modifier =
    advancedShadow(Color.Black, alpha, cornerRadius, blurRadius.toFloat(), 0f, offsetY.toFloat())
