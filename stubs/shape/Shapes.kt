// Library names: RoundedCornerShape (androidx.compose.foundation.shape) with a corner size in dp, under
// the name shape.Shapes (rounded, roundedCorner).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic fun rounded(size: Float): Shape = RoundedCornerShape(size.dp)
    @JvmStatic fun roundedCorner(size: Float): Shape = RoundedCornerShape(size.dp)
    @JvmStatic fun roundedCorner(size: Dp): Shape = RoundedCornerShape(size)
}
