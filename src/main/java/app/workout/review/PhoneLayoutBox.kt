/*
 * Lays out a fixed design canvas that fits the available box. The code picks landscape metrics
 * (812 x 375) when the box is wider than tall and portrait metrics (375 x 812) otherwise, each
 * with its own element frames and rotation. It then derives a width-fit scale and a vertical
 * centring offset and hands both to a graphics layer block. The background and overlay composables
 * draw inside a box sized to the design canvas.
 */
package app.workout.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.compose.ContentSlot
import app.guide2.WaveDrawLambda
import app.render.PhoneBackground
import app.render.PhoneOverlay

class PhoneLayoutBox(private val backgroundColor: Long, private val overlay: EntrySource) :
    ContentSlot {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // maxWidth and maxHeight are used as raw dp numbers, so the layout follows the box's
        // aspect ratio and not the device orientation.
        var width: Float = scope.maxWidth.value
        var height: Float = scope.maxHeight.value
        // Keyed on width and height, so the metrics are rebuilt only when the constraints change;
        // a square box (width == height) falls into the portrait branch.
        val layout: FeedbackMetrics = remember(width, height) {
            if (width > height) {
                // Landscape: canvas = 812 x 375
                FeedbackMetrics(
                    mode = AttributionData.PhoneLandscape,
                    canvasWidth = 812.0f,  // logical landscape width
                    canvasHeight = 375.0f, // logical landscape height
                    cameraFrame = DesignFrame(
                        x = 0.0f,
                        y = 178.0f,
                        width = 812.0f,
                        height = 197.0f
                    ),
                    eyeModule = DesignFrame(
                        x = 38.0f,
                        y = 229.0f,
                        width = 324.0102f,
                        height = 113.0f
                    ),
                    bodyShape = DesignFrame(
                        x = 514.99646f,
                        y = 261.6572f,
                        width = 154.0f,
                        height = 28.0f
                    ),
                    speechShape = DesignFrame(
                        x = 519.2548f,
                        y = 298.54f,
                        width = 254.0f,
                        height = 20.0f
                    ),
                    sideElement = DesignFrame(
                        x = 417.5379f,
                        y = 265.4761f,
                        width = 79.33f,
                        height = 92.67f
                    ),
                    acornPosX = 773.2548f,
                    acornPosY = 1.1530613f,
                    rotationDegrees = 0.0f
                )
            } else { // Portrait: canvas = 375 x 812
                // Portrait places the elements lower on a taller canvas and uses a rotationDegrees
                // of 5 instead of 0.
                FeedbackMetrics(
                    mode = AttributionData.PhonePortrait,
                    canvasWidth = 375.0f,  // logical portrait width
                    canvasHeight = 812.0f, // logical portrait height
                    cameraFrame = DesignFrame(
                        x = 0.0f,
                        y = 560.0f,
                        width = 375.0f,
                        height = 252.0f
                    ),
                    eyeModule = DesignFrame(
                        x = 49.0f,
                        y = 493.0f,
                        width = 281.0f,
                        height = 98.0f
                    ),
                    bodyShape = DesignFrame(
                        x = 34.9965f,
                        y = 651.0472f,
                        width = 154.0f,
                        height = 28.0f
                    ),
                    speechShape = DesignFrame(
                        x = 40.712f,
                        y = 689.4653f,
                        width = 190.0f,
                        height = 40.0f
                    ),
                    sideElement = DesignFrame(
                        x = 260.835f,
                        y = 620.995f,
                        width = 79.33f,
                        height = 92.67f
                    ),
                    acornPosX = 230.712f,
                    acornPosY = 1.0f,
                    rotationDegrees = 5.0f
                )
            }
        }

        // Calculate positioning scale
        val scaleFactor = width / layout.canvasWidth
        // The scale fits the width, and the leftover height is split evenly. For example, a
        // portrait box of 390 x 900 gives scale 390 / 375 = 1.04 and offset (900 - 812 * 1.04) / 2
        // = 27.76. A landscape box of 900 x 400 gives scale 1.108 and offset (400 - 415.6) / 2 =
        // -7.8, so a negative offset means the scaled canvas is taller than the box.
        val yOffset = (height - (layout.canvasHeight * scaleFactor)) / 2.0f

        // Design-size box, transformed by the computed scale and vertical offset
        val layerBlock = remember(scaleFactor, yOffset) {
            // Remembered on scale and offset, so the layer block is recreated only when either
            // value changes.
            WaveDrawLambda(scaleFactor, yOffset, 4)
        }
        // The box is measured at the design size in dp; graphicsLayer changes only drawing, not
        // the measured size.
        val rotatedModifier = Modifier
            .size(
                width = layout.canvasWidth.dp,
                height = layout.canvasHeight.dp
            )
            .graphicsLayer(layerBlock)

        Box(
            modifier = rotatedModifier
        ) {
            // The background is drawn first and the overlay second, so the overlay appears on top.
            PhoneBackground(layout, backgroundColor)

            PhoneOverlay(overlay, backgroundColor, layout)
        }
    }
}
