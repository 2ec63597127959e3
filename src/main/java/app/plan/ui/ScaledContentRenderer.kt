package app.plan.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.workout.review.RestCanvas

/**
 * Fits the review's design canvas (812 x 375 in landscape, 375 x 812 in portrait) into the box,
 * uniformly and centred, and draws the content on it. A 400 x 900 portrait box gives scale
 * min(400 / 375, 900 / 812) = 1.067 and offsets (0, 17).
 */
@Composable
fun BoxWithConstraintsScope.ScaledContentRenderer(
    isLandscape: Boolean,
    content: @Composable (RestCanvas) -> Unit,
) {
    val designWidth = if (isLandscape) 812f else 375f
    val designHeight = if (isLandscape) 375f else 812f
    val scale = minOf(maxWidth.value / designWidth, maxHeight.value / designHeight)
    val canvas = RestCanvas(
        designWidth,
        designHeight,
        scale,
        (maxWidth.value - designWidth * scale) / 2f,
        (maxHeight.value - designHeight * scale) / 2f,
        isLandscape,
    )
    Box(modifier = Modifier.fillMaxSize()) {
        content(canvas)
    }
}
