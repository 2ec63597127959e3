// Library names: Compose foundation layout under the names that boxlayout's importers use (see layout/Names.kt).
package boxlayout

typealias BoxPolicies = layout.BoxPolicies
