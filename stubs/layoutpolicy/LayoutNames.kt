// Library names: Compose foundation layout under the names that layoutpolicy's importers use (see layout/Names.kt).
package layoutpolicy

typealias Arrangements = layout.Arrangements
typealias ColumnPolicies = layout.ColumnPolicies
