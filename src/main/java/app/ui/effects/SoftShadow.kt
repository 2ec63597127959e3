package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.helpers.advancedShadow

/** A soft black shadow behind rounded content: advancedShadow with its sizes in Dp (ThumbnailCard). */
fun Modifier.softShadow(alpha: Float, cornerRadius: Dp, blurRadius: Dp, offsetY: Dp): Modifier =
    advancedShadow(alpha = alpha, cornerRadius = cornerRadius.value, blurRadius = blurRadius.value, offsetY = offsetY.value)
