package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** Draws the content at [progress] of its opacity (0 hidden, 1 fully shown): the plan page's entrance (PlanLayoutLambda 1). */
fun Modifier.animated(progress: Float): Modifier = graphicsLayer { alpha = progress.coerceIn(0f, 1f) }
