// Library names: outlined helpers that compiled code calls under the short name O.h_2: F a list's
// read-only copy (Kotlin's toList), m Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)
// as a packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package O

import androidx.compose.ui.unit.Constraints

object h_2 {
    @JvmStatic fun <T> F(list: List<T>): List<T> = list.toList()

    @JvmStatic fun m(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight).value
}
