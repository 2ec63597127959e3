// Library names: Compose foundation layout under the names that layouts's importers use (see layout/Names.kt).
package layouts

typealias Arrangements = layout.Arrangements
typealias BoxPolicies = layout.BoxPolicies
typealias ColumnPolicies = layout.ColumnPolicies
