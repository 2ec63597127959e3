// Library name: Compose's Rect (androidx.compose.ui.geometry) under the name that app.helpers.AppUtils imports from geometry.
package geometry

typealias Rect = androidx.compose.ui.geometry.Rect
