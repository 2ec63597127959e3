// Library names: Compose foundation layout's file classes (ColumnKt, RowKt: the column and row measure policies) and
// ColumnScope under the names app.ui.selection.ContentRenderer imports from layout (layoutcore names them the same way).
package layout

typealias ColumnKt = Columns
typealias RowKt = Rows
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

/** Arrangement.Top and Arrangement.Start in lower case, as ContentRenderer names them (`import layout.top`, `layout.start`). */
val androidx.compose.foundation.layout.Arrangement.top: androidx.compose.foundation.layout.Arrangement.Vertical
    get() = androidx.compose.foundation.layout.Arrangement.Top
val androidx.compose.foundation.layout.Arrangement.start: androidx.compose.foundation.layout.Arrangement.Horizontal
    get() = androidx.compose.foundation.layout.Arrangement.Start
