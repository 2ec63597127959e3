// Stands in for Compose foundation's internal SelectionAdjustment: turns the raw range of a selection drag (packed
// TextRange, start high, end low) into the range to select over the laid-out text.
package adjust

import androidx.compose.ui.text.TextLayoutResult

fun interface AdjustmentMode {
    fun adjust(layout: TextLayoutResult, range: Long, isStartHandle: Boolean): Long
}
