// Library name: Compose's DrawTransform (a draw context's transform) under the name graphics.CanvasHandle,
// with clipRect's clip op given as its int value (0 Difference, 1 Intersect).
package graphics

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias CanvasHandle = DrawTransform

fun DrawTransform.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
