// Library names: Compose's Canvas.clipRect(rect) under graphics.DrawCanvas, and Shadow
// (none = Shadow.None), as MainLambda kind 6 names them.
package graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow

val Shadow.Companion.none: Shadow get() = Shadow.None

object DrawCanvas {
    @JvmStatic fun clipRect(canvas: Canvas, rect: Rect) = canvas.clipRect(rect)
}
