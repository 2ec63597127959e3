// Library names: Compose foundation layout under the names that composefoundation's importers use (see layout/Names.kt).
package composefoundation

typealias Arrangements = layout.Arrangements
