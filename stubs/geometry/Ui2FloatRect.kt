// Library name: Compose's Rect (androidx.compose.ui.geometry) as geometry.FloatRect.
package geometry

typealias FloatRect = androidx.compose.ui.geometry.Rect
