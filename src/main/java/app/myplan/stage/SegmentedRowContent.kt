/*
 * Draws one image per entry of items in a box-with-constraints scope. Each image sits along the
 * width at a fraction set by its number and segmentCount, and is tinted by comparing it with
 * activeIndex. The a method is the composable body: it folds the scope into the changed flags,
 * then either loops over items or takes the else branch. Sizes and paddings are converted through
 * density.
 */
package app.myplan.stage

import V1.*
import Z0.a
import M0.*
import androidx.compose.foundation.layout.b
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

class SegmentedRowContent(
    val items: List<Int>,
    val segmentCount: Int,
    val itemSize: Float,
    val spacing: Float,
    val activeIndex: Int,
    val activeColor: Int,
    val inactiveColor: Int,
    val density: Density,
) : Pb.c_2 {
    override fun a(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Only when the bits of 6 are both clear is one of them set, to 4 or 2 depending on
        // composer.f(rowScope).
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(rowScope)) 4 else 2)
        }
        if (composer.O(changed and 1, (changed and 19) != 18)) {
            for (item in items) {
                // Position of the item as a fraction of the available width
                val offset = if (segmentCount > 1) (item - 1).toFloat() / (segmentCount - 1) else 0f
                // Items are 1-based. With segmentCount 5, item 3 gives offset 0.5 and item 5 gives
                // 1. A segmentCount of 1 or less puts every item at 0 instead of dividing by zero.
                // Subtracting half of itemSize centres the item on that point.
                val startPadding = androidx.compose.ui.unit.Constraints.h(rowScope.b) * offset - itemSize / 2
                // An item counts as active once activeIndex has reached it, so activeIndex 2 gives
                // items 1 and 2 activeColor.
                val painter = h.a_2.E(if (activeIndex >= item) activeColor else inactiveColor, 0, composer)
                h.a_2.d(
                    painter,
                    null,
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.l(Modifier.Companion.a, density.U(itemSize)),
                        density.U(startPadding),
                        density.U(spacing),
                    ),
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    48,
                    120,
                )
            }
        } else {
            composer.R()
        }
        return Unit
    }
}
