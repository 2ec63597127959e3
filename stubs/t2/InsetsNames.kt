// Library name: androidx.core's Insets.of(left, top, right, bottom) under the short name t2.d_2.b.
package t2

import androidx.core.graphics.Insets

object d_2 {
    @JvmStatic fun b(left: Int, top: Int, right: Int, bottom: Int): Insets = Insets.of(left, top, right, bottom)
}
