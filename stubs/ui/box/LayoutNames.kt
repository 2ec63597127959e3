// Library names: Compose foundation layout under the names that ui.box's importers use (see layout/Names.kt).
package ui.box

typealias BoxPolicies = layout.BoxPolicies
