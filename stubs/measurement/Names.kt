// Library names: Compose layout (androidx.compose.ui.layout) under the names that measurement's importers use.
package measurement

typealias AlignmentLine = androidx.compose.ui.layout.AlignmentLine
typealias LayoutModifier = androidx.compose.ui.layout.LayoutModifier
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias Placeable = androidx.compose.ui.layout.Placeable
