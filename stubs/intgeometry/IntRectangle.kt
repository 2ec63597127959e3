// Library name: Compose's IntRect (androidx.compose.ui.unit) as intgeometry.IntRectangle.
package intgeometry

typealias IntRectangle = androidx.compose.ui.unit.IntRect
