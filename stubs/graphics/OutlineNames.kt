// Library names: Compose graphics' Outline kinds, path direction and draw transform under the short names that compiled
// code uses: Outline.Rectangle, Outline.Rounded, F_2 Path.Direction, DrawTransform (its members: g1).
package graphics

typealias F_2 = androidx.compose.ui.graphics.Path.Direction
