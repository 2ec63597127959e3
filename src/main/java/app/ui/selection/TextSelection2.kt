/*
 * Pairs a start and an end SelectionHandle with a flag saying whether the handles have crossed.
 */
package app.ui.selection

data class TextSelection2(val start: SelectionHandle, val end: SelectionHandle, val handlesCrossed: Boolean) {
    /**
     * Prints under the label "Selection" rather than the class name.
     */
    override fun toString(): String = "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
}
