// Library name: Compose's Offset (boxed; packedValue) under the name ConnectionStateCollector reads a press position by.
package ui.geometry

typealias OffsetBox = androidx.compose.ui.geometry.Offset
