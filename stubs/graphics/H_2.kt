// Library names: Compose graphics' top-level functions (androidx.compose.ui.graphics) under the short
// name graphics.H_2 that compiled code calls, colours packed as Long: a RectangleShape, a(bitmap)
// Canvas(imageBitmap), c Color(argb Int), d Color(argb Long), e Color(red, green, blue), f ImageBitmap(width,
// height, config), h TransformOrigin(pivotX, pivotY) packed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

object H_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun a(bitmap: ImageBitmap): Canvas = Canvas(bitmap)
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun e(red: Int, green: Int, blue: Int): Long = Color(red, green, blue).value.toLong()
    @JvmStatic fun f(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(width, height, ImageBitmapConfig(config))
    @JvmStatic fun h(pivotX: Float, pivotY: Float): Long = TransformOrigin(pivotX, pivotY).packedValue
}
