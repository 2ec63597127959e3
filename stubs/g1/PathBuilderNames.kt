// Library names: Compose Path's moveTo (e), lineTo (d) and close (b()) and DrawTransform.rotateRad(radians, pivot packed) (L)
// under the compiled short names app.guide2 AnimationLambda/WaveDrawLambda call (`import g1.*`).
package g1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.rotateRad

fun Path.e(x: Float, y: Float) = moveTo(x, y)

fun Path.d(x: Float, y: Float) = lineTo(x, y)

fun Path.b() = close()

fun DrawTransform.L(radians: Float, pivot: Long) =
    rotateRad(radians, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
