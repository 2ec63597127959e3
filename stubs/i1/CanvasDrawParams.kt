// Library names: CanvasDrawScope's draw parameters (internal drawParams: a) under the short names that
// SharedUtils.drawToBitmap saves, sets and restores: a density, b layout direction, c canvas, d size (packed
// width/height floats); and Canvas h = save, r = restore.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package i1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val CanvasDrawScope.a: CanvasDrawScope.DrawParams get() = drawParams

var CanvasDrawScope.DrawParams.a: Density
    get() = density
    set(value) { density = value }
var CanvasDrawScope.DrawParams.b: LayoutDirection
    get() = layoutDirection
    set(value) { layoutDirection = value }
var CanvasDrawScope.DrawParams.c: Canvas
    get() = canvas
    set(value) { canvas = value }
var CanvasDrawScope.DrawParams.d: Long
    get() = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    set(value) { size = Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt())) }

fun Canvas.h() = save()
fun Canvas.r() = restore()
