/*
 * Measures a horizontal flow, where children run along the width and wrap into lines stacked by
 * height. The policy supplies what a line-based measurer calls: child constraints, main-axis
 * positions from the horizontal arrangement, width and height as main and cross sizes, and
 * placeHelper, which hands one line's placeables to an ItemPlacer. computeLines uses only
 * intrinsic sizes to total the height of all lines, asking a UrlType state at each item whether
 * the line or the container ends there.
 */
package layout

import geometry.IntOffset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import sizing.ConstraintsSupport
import unit.ConstraintsUtil
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Both spacing values are Dp held as Float and are compared through Dp.areEqual.
 */
class FlowMeasurePolicy(
    val horizontalArrangement: Horizontal,
    val verticalArrangement: Vertical,
    val mainAxisSpacing: Float,
    val crossAxisAlignment: ErrorWrapper,
    val crossAxisArrangementSpacing: Float,
    val overflow: ReminderStateHolder
) : LineMeasurePolicy {

    /**
     * The placer draws placeables endIndex until rangeEnd; mainAxisMin is also passed as its
     * mainAxisSize, constraintsMaxWidth as its crossAxisSpacing, and the direction is fixed to
     * Ltr.
     */
    override fun placeHelper(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        constraintsMaxWidth: Int,
        mainAxisPositions: IntArray,
        mainAxisSize: Int,
        mainAxisMin: Int,
        crossAxisOffsets: IntArray?,
        startIndex: Int,
        endIndex: Int,
        rangeEnd: Int
    ) = measureScope.layout(mainAxisSize, mainAxisMin, ItemPlacer(
        crossAxisOffsets = crossAxisOffsets,
        startIndex = startIndex,
        firstIndex = endIndex,
        endIndex = rangeEnd,
        placeables = placeables,
        policy = this,
        mainAxisSize = mainAxisMin,
        layoutDirection = LayoutDirection.Ltr,
        crossAxisSpacing = constraintsMaxWidth,
        positions = mainAxisPositions
    ))

    /**
     * With t false the bounds go to ConstraintsUtil.create with minimum height 0; with t true the
     * same bounds go through fitPrioritizingWidth.
     */
    override fun createConstraints(
        i: Int,
        j: Int,
        n: Int,
        t: Boolean
    ) = if (!t) {
        ConstraintsUtil.create(i, j, 0, n)
    } else {
        ConstraintsSupport.fitPrioritizingWidth(i, j, 0, n)
    }

    /**
     * Fills mainAxisPositions in place, passing the scope's layout direction to the arrangement.
     */
    override fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        measureScope: MeasureScope,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray
    ) = horizontalArrangement.arrange(
        measureScope,
        mainAxisLayoutSize,
        childrenMainAxisSize,
        measureScope.layoutDirection,
        mainAxisPositions
    )

    /**
     * Width is the main axis and height the cross axis.
     */
    override fun mainAxisSize(placeable: Placeable) = placeable.measuredWidth

    override fun crossAxisSize(placeable: Placeable) = placeable.measuredHeight

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowMeasurePolicy) return false
        return horizontalArrangement == other.horizontalArrangement &&
                verticalArrangement == other.verticalArrangement &&
                Dp.areEqual(mainAxisSpacing, other.mainAxisSpacing) &&
                crossAxisAlignment == other.crossAxisAlignment &&
                Dp.areEqual(crossAxisArrangementSpacing, other.crossAxisArrangementSpacing) &&
                overflow == other.overflow
    }

    /**
     * The hash leaves out crossAxisAlignment and mixes in constants instead, so policies that
     * equals treats as equal still share a hash.
     */
    override fun hashCode(): Int {
        var result = true.hashCode()
        result = 31 * result + horizontalArrangement.hashCode()
        result = 31 * result + verticalArrangement.hashCode()
        result = 31 * result + mainAxisSpacing.hashCode()
        // constant term in place of the alignment's own hash
        result = 31 * result + (-1.0f).hashCode()
        result = 31 * result + crossAxisArrangementSpacing.hashCode()
        result = 31 * result + Int.MAX_VALUE.hashCode()
        result = 31 * result + Int.MAX_VALUE.hashCode()
        result = 31 * result + overflow.hashCode()
        return result
    }

    /**
     * Always prints isHorizontal=true and 2147483647 for maxItemsInMainAxis and maxLines.
     */
    override fun toString(): String {
        return "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=$horizontalArrangement, verticalArrangement=$verticalArrangement, mainAxisSpacing=${Dp.format(mainAxisSpacing)}, crossAxisAlignment=$crossAxisAlignment, crossAxisArrangementSpacing=${Dp.format(crossAxisArrangementSpacing)}, maxItemsInMainAxis=2147483647, maxLines=2147483647, overflow=$overflow)"
    }

    companion object {
        // Walks the children line by line and returns the total cross-axis size of all lines.
        @JvmStatic
        fun computeLines(
            places: List<Measurable>,
            lineScope: Int,
            vertical: Int,
            horizontal: Int,
            helper: ReminderStateHolder
        ): Int {
            // lineScope is the width per line, vertical the gap added before each later item,
            // horizontal the gap between lines; this pack(0, 0) is returned for an empty list or
            // when the first check already ends the container.
            var result = IntOffset.pack(0, 0)
            if (places.isNotEmpty()) {
                val constraints = ConstraintsUtil.create(0, lineScope, 0, Int.MAX_VALUE)
                val state = UrlType(helper, constraints, vertical, horizontal)

                val first = places.getOrNull(0)
                // The first item's height is its min intrinsic height at full width and its width
                // its max intrinsic width at that height, with no gap before it.
                var columnWidth = first?.minIntrinsicHeight(lineScope) ?: 0
                var goHorizontal = first?.maxIntrinsicWidth(columnWidth) ?: 0
                val isWrapping = places.size > 1

                var crossAxisTotal = 0
                if (!state.getWrapInfo(
                        isWrapping,
                        0,
                        IntOffset.pack(lineScope, Int.MAX_VALUE),
                        if (first == null) null else IntOffset(IntOffset.pack(goHorizontal, columnWidth)),
                        0,
                        0,
                        0,
                        false,
                        false
                    ).isLastItemInContainer
                ) {
                    val size = places.size
                    var remaining = lineScope
                    var lineIndex = 0
                    var lineCrossSize = 0
                    var index = 0
                    var lastIndex = 0
                    var lineStart = 0
                    while (index < size) {
                        // Each step charges the current width to the line, raises the line height,
                        // then measures the next item ahead so getWrapInfo can judge whether it
                        // fits.
                        remaining -= goHorizontal
                        val next = index + 1
                        lineCrossSize = maxOf(lineCrossSize, columnWidth)
                        val line = places.getOrNull(next)
                        columnWidth = line?.minIntrinsicHeight(lineScope) ?: 0
                        goHorizontal = if (line != null) line.maxIntrinsicWidth(columnWidth) + vertical else 0
                        val hasNext = index + 2 < places.size
                        index = next
                        val itemsInLine = index - lineStart
                        val wrapInfo = state.getWrapInfo(
                            hasNext,
                            itemsInLine,
                            IntOffset.pack(remaining, Int.MAX_VALUE),
                            if (line == null) null else IntOffset(IntOffset.pack(goHorizontal, columnWidth)),
                            lineIndex,
                            crossAxisTotal,
                            lineCrossSize,
                            false,
                            false
                        )
                        if (wrapInfo.isLastItemInLine) {
                            // A closed line adds its height plus one gap: lines of 20 and 30 with
                            // gap 8 give 28, then 66.
                            crossAxisTotal = lineCrossSize + horizontal + crossAxisTotal
                            state.getWrapEllipsisInfo(wrapInfo, line != null, lineIndex, crossAxisTotal, remaining, itemsInLine)
                            // The item opening the next line needs no leading gap, so the gap
                            // added when it was measured is taken back.
                            goHorizontal -= vertical
                            lineIndex++
                            if (wrapInfo.isLastItemInContainer) {
                                lastIndex = index
                                break
                            }
                            // A new line restarts with the full width and zero height, counting
                            // items from index.
                            remaining = lineScope
                            lineStart = index
                            lineCrossSize = 0
                        }
                        lastIndex = index
                    }
                    // One trailing gap is removed, so the example ends at 58; lastIndex is packed
                    // beside it, but only the high 32 bits are returned.
                    result = IntOffset.pack(crossAxisTotal - horizontal, lastIndex)
                }
            }
            return (result shr 32).toInt()
        }

    }


}
