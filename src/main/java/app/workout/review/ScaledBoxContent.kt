/*
 * Draws a workout overlay laid out on a fixed design canvas and scaled to fit the available box.
 * The canvas is 812×375 when the box is wider than tall and 375×812 otherwise. Orientation picks
 * the frame, the overlay composable and the error detail. Elapsed time supplies both a progress
 * value and a fade-out alpha, and both go to the overlay.
 */
package app.workout.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import overlay.LandscapeOverlay
import overlay.PortraitOverlay
import overlay.scaleFrame
import slots.ContentSlot
import workout2.CalorieCalculator
import workout.SegmentType

class ScaledBoxContent(
    val exerciseFrame: SubcompTabs,
    val restFrame: SubcompTabs?,
    val feedbackState: StatusActionBar,
    val elapsedMs: Long,
    val exerciseName: androidx.compose.ui.text.font.FontFamily,
    val weightText: String,
    val footerButtons: SubcompTabs?,
    val exerciseErrorDetail: androidx.compose.ui.text.font.FontFamily?,
    val restErrorDetail: androidx.compose.ui.text.font.FontFamily?,
) : ContentSlot {

    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        // A square box counts as portrait.
        val isLandscape = boxScope.maxWidth.value > boxScope.maxHeight.value
        val activeFrame = if (isLandscape) exerciseFrame else restFrame
        val feedback = feedbackState.feedback
        // In portrait with no rest frame, nothing is drawn. In landscape the non-null exercise
        // frame always passes this check.
        val background = activeFrame ?: return
        val designWidth = if (isLandscape) 812f else 375f
        val designHeight = if (isLandscape) 375f else 812f
        // Example: a 400×900 portrait box gives min(400/375, 900/812) ≈ min(1.0667, 1.1084) =
        // 1.0667. Then offsetX = 0 and offsetY ≈ (900 − 866.13)/2 ≈ 16.93, which centres the
        // scaled canvas.
        val scale = Math.min(boxScope.maxWidth.value / designWidth, boxScope.maxHeight.value / designHeight)
        val offsetX = (boxScope.maxWidth.value - designWidth * scale) / 2f
        val offsetY = (boxScope.maxHeight.value - designHeight * scale) / 2f
        val durationMs = if (isLandscape) 5000f else 3000f
        // When settled, raw progress is the elapsed milliseconds. Otherwise it is
        // CalorieCalculator.calculateCalories for an Exercise segment.
        val rawProgress = if (feedbackState.phase == FeedbackPhase.Settled) elapsedMs.toFloat()
            else CalorieCalculator.calculateCalories(elapsedMs, SegmentType.Exercise, 0L)
        val totalProgress = durationMs + rawProgress
        // Smoothstep fade-out between 2960 and 3560.
        val fadeProgress = ((rawProgress - 2960f) / 600f).coerceIn(0f, 1f).coerceIn(0f, 1f)
        // Example: rawProgress 3110 gives t = 0.25 and alpha = 1 − 2.5 × 0.0625 = 0.84375. At or
        // below 2960 alpha is 1, and from 3560 it is 0.
        val alpha = 1f - (3f - fadeProgress * 2f) * (fadeProgress * fadeProgress)
        Box(
            modifier = Modifier
                .size(designWidth.dp, designHeight.dp)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                },
        ) {
            if (isLandscape) {
                LandscapeOverlay(
                    weightText,
                    stringResource(
                        2131953285,
                        feedback?.current ?: 1,
                        feedback?.total ?: 1,
                    ),
                    totalProgress,
                    alpha,
                    scaleFrame(offsetX, scale, offsetY, exerciseFrame),
                    scaleFrame(offsetX, scale, offsetY, footerButtons),
                    exerciseName,
                    exerciseErrorDetail,
                )
            } else {
                PortraitOverlay(
                    weightText,
                    totalProgress,
                    alpha,
                    restErrorDetail,
                    exerciseName,
                    scaleFrame(offsetX, scale, offsetY, background),
                )
            }
        }
    }
}
