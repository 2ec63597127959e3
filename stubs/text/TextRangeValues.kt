// Library name: Compose's TextRange read through its compiled statics (account's ComposeLambda kind 9): isCollapsed, end.
package text

import androidx.compose.ui.text.TextRange

object TextRangeValues {
    fun isCollapsed(range: TextRange): Boolean = range.collapsed
    fun end(range: TextRange): Int = range.end
}
