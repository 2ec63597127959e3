// Library name: Compose's TextRange read through its compiled statics (account's ComposeLambda kind 9): isCollapsed, length.
package text

import androidx.compose.ui.text.TextRange

object TextRangeValues {
    fun isCollapsed(range: TextRange): Boolean = range.collapsed
    fun length(range: TextRange): Int = range.length
}
