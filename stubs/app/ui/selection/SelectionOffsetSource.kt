// Stands in for Compose foundation's internal OffsetProvider: where a selection handle stands, as a packed Offset
// (x high, y low) (SelectionStartOffsetSource, ActionLambda).
package app.ui.selection

fun interface SelectionOffsetSource {
    fun getOffset(): Long
}
