// Library names: Compose layout (androidx.compose.ui.layout) under the names that measurement's importers use.
package measurement

typealias AlignmentLine = androidx.compose.ui.layout.AlignmentLine
