// Stands in for Compose ui-text's internal SegmentFinder (androidx.compose.ui.text.android.selection): the boundaries
// of text segments around an offset, -1 for none (app.util6.AppUtils implements it over chained ids).
package app.selection

interface SegmentFinder {
    fun previousStartBoundary(offset: Int): Int
    fun previousEndBoundary(offset: Int): Int
    fun nextStartBoundary(offset: Int): Int
    fun nextEndBoundary(offset: Int): Int
}
