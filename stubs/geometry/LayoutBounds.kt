// Library name: androidx.compose.ui.geometry.Rect (left, top, right, bottom) under the name geometry.LayoutBounds.
package geometry

typealias LayoutBounds = androidx.compose.ui.geometry.Rect
