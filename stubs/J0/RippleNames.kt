// Library names: Compose material's ripple in compiled form (T_2.a(radius in dp, default mask, packed colour): an
// unbounded ripple; mask bit 4 = the colour's default) and LocalContentAlpha (f_2.a).
package J0

import androidx.compose.foundation.Indication
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object T_2 {
    @JvmStatic
    fun a(radius: Float, mask: Int, color: Long): Indication =
        ripple(bounded = false, radius = radius.dp, color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()))
}

object f_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Float> = LocalContentAlpha
}
