// Library name: Modifier.clip(shape) under the name ScreenContentLambda imports (draw.Clipping's clip).
package draw

object Clips {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) = Clipping.clip(modifier, shape)
}
