// Library names: Compose's Path, Brush (DrawScope.drawPath(path, brush)) and DrawTransform
// (rotate(degrees, packed pivot Offset)) as app.bridelix.animation.AnimationStepLambda draws its path.
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

fun DrawTransform.rotate(degrees: Float, pivot: Long) =
    rotate(degrees, Offset(Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt())))
