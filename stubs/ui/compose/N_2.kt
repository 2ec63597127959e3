// Library name: Compose text's ceilToIntPx under the short name ui.compose.N_2.m (a width in px, rounded up).
package ui.compose

import kotlin.math.ceil

object N_2 {
    @JvmStatic fun m(value: Float): Int = ceil(value).toInt()
}
