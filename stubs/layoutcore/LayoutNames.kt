// Library names: Compose foundation layout under the names that layoutcore's importers use (see layout/Names.kt).
package layoutcore

typealias Arrangements = layout.Arrangements
typealias ColumnPolicies = layout.ColumnPolicies

/** Column's and Row's measure policies and ColumnScope's weight under their file-class names. */
typealias ColumnKt = layout.Columns
typealias RowKt = layout.Rows
typealias ColumnScopeKt = layout.ColumnScopeImpl

/** Row's measure policy under the name RowPolicies (app.screens.ListItemLambda). */
typealias RowPolicies = layout.Rows
