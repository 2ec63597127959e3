// Library names: Compose foundation layout under the names that app.layout's importers use (see layout/Names.kt).
package app.layout

typealias Boxes = layout.Boxes
typealias Columns = layout.Columns
typealias Arrangements = layout.Arrangements
typealias BoxPolicies = layout.BoxPolicies
typealias BoxLayouts = layout.Boxes
typealias ColumnPolicies = layout.ColumnPolicies
typealias LayoutHelpers = layout.LayoutHelpers
