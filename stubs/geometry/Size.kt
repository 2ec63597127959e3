// Library name: Compose's geometry Size (androidx.compose.ui.geometry.Size) under geometry.Size.
package geometry

typealias Size = androidx.compose.ui.geometry.Size
