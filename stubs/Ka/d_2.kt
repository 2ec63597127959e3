// Library names: Compose helpers under the short name Ka.d_2 that compiled code calls: x(roundRect) = RoundRect.isSimple.
package Ka

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

object d_2 {
    @JvmStatic fun x(roundRect: RoundRect): Boolean = roundRect.isSimple
}
