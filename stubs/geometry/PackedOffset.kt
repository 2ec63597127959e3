// Library name: Compose's Offset (an x, y pair packed into a Long) under the name that geometry's importers use.
package geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset
