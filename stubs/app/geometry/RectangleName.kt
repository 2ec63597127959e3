// Compose's Rect under the name app.actions.ResultSupplier imports (the text toolbar's anchor bounds).
package app.geometry

typealias Rectangle = androidx.compose.ui.geometry.Rect
