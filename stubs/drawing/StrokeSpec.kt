// Library name: Compose's Stroke (androidx.compose.ui.graphics.drawscope) built in compiled $default form
// under the name drawing.StrokeSpec(width, miter, cap, join, mask): mask bits 2, 4 and 8 leave miter, cap
// and join at their defaults (4, Butt, Miter); cap 1 is Round and 2 Square, join 1 Round and 2 Bevel.
package drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun StrokeSpec(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) StrokeCap.Butt else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    join = if (mask and 8 != 0) StrokeJoin.Miter else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
)
