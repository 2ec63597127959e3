// Library name: Compose's IntOffset (boxed, as a position provider returns it) under ui.unit.IntOffsetBox.
package ui.unit

typealias IntOffsetBox = androidx.compose.ui.unit.IntOffset
