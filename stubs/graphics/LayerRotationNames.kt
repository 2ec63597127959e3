// Library names: GraphicsLayerScope's rotationZ set under the compiled short name j (`import graphics.j`; app.guide2
// AnimationLambda kind 11 / WaveDrawLambda kind 2 tilt the layer by -7) and TransformOrigin.Center packed (graphics.O_2.b:
// pivot fractions 0.5, 0.5 as graphics.t unpacks them).
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.j(rotationZ: Float) { this.rotationZ = rotationZ }

object O_2 {
    @JvmField val b: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
}
