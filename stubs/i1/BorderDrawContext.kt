// Library names: CanvasDrawScope's and DrawContext's members under the short names that foundation's border drawing
// (CallbackDispatcher kind 23) uses (`import i1.*`): CanvasDrawScope b = drawContext; DrawContext b = transform,
// l() = size (packed), u(size) sets it.
package i1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

val CanvasDrawScope.b: DrawContext get() = drawContext

val DrawContext.b: DrawTransform get() = transform

fun DrawContext.l(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun DrawContext.u(size: Long) {
    this.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
