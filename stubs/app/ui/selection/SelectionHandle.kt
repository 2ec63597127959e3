// Stands in for Compose foundation's internal Selection.AnchorInfo (one end of a text selection) as
// app.ui.selection.TextSelection2 (the Selection data class, written out) holds it: the text direction at the end,
// its offset and the selectable's id.
package app.ui.selection

import androidx.compose.ui.text.style.ResolvedTextDirection

data class SelectionHandle(val direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)
