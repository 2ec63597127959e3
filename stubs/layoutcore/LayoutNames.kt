// Library names: Compose foundation layout under the names that layoutcore's importers use (see layout/Names.kt).
package layoutcore

typealias Arrangements = layout.Arrangements
typealias ColumnPolicies = layout.ColumnPolicies
