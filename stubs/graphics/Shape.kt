// Library name: Compose's Shape (androidx.compose.ui.graphics) under the short name graphics.L_2.
package graphics

typealias L_2 = androidx.compose.ui.graphics.Shape
