// Library name: Compose's graphics-layer scope as compiled code names it with the members
// that compiled blocks set: b alpha, k scaleX, m scaleY, y translationY, v translationX, t transformOrigin (packed), e clip, the
// b field scaleX, o0 its density and a() a density's value (`import graphics.*`).
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density

fun GraphicsLayerScope.b(alpha: Float) { this.alpha = alpha }

val GraphicsLayerScope.b: Float get() = scaleX

fun GraphicsLayerScope.k(scaleX: Float) { this.scaleX = scaleX }

fun GraphicsLayerScope.m(scaleY: Float) { this.scaleY = scaleY }

fun GraphicsLayerScope.y(translationY: Float) { this.translationY = translationY }

fun GraphicsLayerScope.v(translationX: Float) { this.translationX = translationX }

/** e: the scope's one Boolean setter, clip. */
fun GraphicsLayerScope.e(clip: Boolean) { this.clip = clip }

/** The packed origin holds the x fraction's float bits in the high 32 bits and y's in the low 32. */
fun GraphicsLayerScope.t(origin: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
}

val GraphicsLayerScope.o0: Density get() = this

fun Density.a(): Float = density
