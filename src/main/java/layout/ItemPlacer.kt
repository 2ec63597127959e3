/*
 * Places one line of flow items: each placeable from firstIndex until endIndex is aligned by its
 * cross-axis alignment and put at its precomputed main-axis position.
 */
package layout

import measurement.LayoutScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class ItemPlacer(
    private val crossAxisOffsets: IntArray?,
    private val startIndex: Int,
    private val firstIndex: Int,
    private val endIndex: Int,
    private val placeables: Array<Placeable?>,
    private val policy: FlowMeasurePolicy,
    private val mainAxisSize: Int,
    private val layoutDirection: LayoutDirection,
    private val crossAxisSpacing: Int,
    private val positions: IntArray
) : Function1<LayoutScope, Unit> {

    override fun invoke(scope: LayoutScope) = with(scope) {
        // Every item in the line shares the offset stored at startIndex, or 0 when no offsets are
        // given.
        val lineOffset = crossAxisOffsets?.get(startIndex) ?: 0
        for (index in firstIndex until endIndex) {

            // Each index in the range must hold a measured placeable, or !! throws.
            val layout = placeables[index]!!
            // An item's own parent-data alignment wins over the policy's default.
            val crossAxisAlignment = (layout.parentData as? LayoutParentData)?.crossAxisAlignment ?: policy.crossAxisAlignment
            val crossAxis = crossAxisAlignment.align(
                mainAxisSize - layout.measuredHeight,
                layoutDirection,
                layout,
                crossAxisSpacing
            )
            val mainAxis = lineOffset + crossAxis
            // positions is indexed from the line's first item, so positions[0] belongs to
            // firstIndex.
            layout.place(
                positions[index - firstIndex],
                mainAxis
            )
        }
    }
}
