// Library names: GraphicsLayerScope's scaleX/scaleY set as compiled code calls them (setScaleX/setScaleY).
package graphics

fun androidx.compose.ui.graphics.GraphicsLayerScope.setScaleX(scale: Float) {
    scaleX = scale
}

fun androidx.compose.ui.graphics.GraphicsLayerScope.setScaleY(scale: Float) {
    scaleY = scale
}
