package app.guide3

import androidx.compose.ui.graphics.GraphicsLayerScope

// GraphicsLayerScope's properties under the setter names that ScaleOffsetLayer calls them by.
fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}

fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}

fun GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}
