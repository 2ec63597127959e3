/*
 * Wraps one AlignmentLine; toString prints it under the label Value.
 */
package layout

import androidx.compose.ui.layout.AlignmentLine

data class AlignmentValue(
    val alignmentLine: AlignmentLine
) {
    override fun toString() = "Value(alignmentLine=$alignmentLine)"
}
