// Library names: the rounded-corner shapes of Compose foundation (androidx.compose.foundation.shape)
// under the short name w0.f_2: a is CircleShape, a(dp) RoundedCornerShape(dp), a(percent) RoundedCornerShape(percent).
package w0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
