// Library names: Compose foundation's corner shapes (androidx.compose.foundation.shape) under the name
// that compiled-form code imports from shapes; sizes are in dp.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object CornerShapes {
    @JvmField val circle: Shape = CircleShape
    @JvmField val Circle: Shape = CircleShape

    @JvmStatic fun rounded(size: Float): Shape = RoundedCornerShape(size.dp)
    @JvmStatic fun roundedSize(size: Float): Shape = RoundedCornerShape(size.dp)
    @JvmStatic fun roundedPercent(percent: Int): Shape = RoundedCornerShape(percent)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart): mask bits 0..3 leave a corner at 0. */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        RoundedCornerShape(
            (if (mask and 1 != 0) 0f else topStart).dp, (if (mask and 2 != 0) 0f else topEnd).dp,
            (if (mask and 4 != 0) 0f else bottomEnd).dp, (if (mask and 8 != 0) 0f else bottomStart).dp,
        )
}
