// Library names: foundation-layout's scopes as ComposeSlotBlock's slot lambdas receive them:
// BoxScope (align(modifier, alignment) = Modifier.align in it), ColumnScope (the rows of a column:
// texts, a divider, a list with separators).
package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
