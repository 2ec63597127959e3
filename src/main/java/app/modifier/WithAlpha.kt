package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the content at [alpha] opacity (the plan-loading row's fading title; AppUtils.withAlpha's job). */
fun Modifier.withAlpha(alpha: Float): Modifier = alpha(alpha)
