// Library names: RoundedCornerShape(dp) (androidx.compose.foundation.shape) under the name that shapes' importers use.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object RoundedShapes {
    @JvmStatic fun rounded(size: Int): Shape = RoundedCornerShape(size.dp)
    @JvmStatic fun rounded(size: Float): Shape = RoundedCornerShape(size.dp)
    /** The same under the name of (TemplateCardContent). */
    @JvmStatic fun of(size: Float): Shape = rounded(size)

    /** RoundedCornerShape per corner in compiled form (NpsScreens' sheet): mask bits 0..3 leave a corner at 0. */
    @JvmStatic fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        CornerShapes.roundedCorners(topStart, topEnd, bottomEnd, bottomStart, mask)
}

/** The same rounded shapes under the name LazyItemContent calls (DefaultShape.rounded(10)). */
typealias DefaultShape = RoundedShapes
