// Library name: compose-ui's Placeable.PlacementScope under its compiled short name (w1.b0_2 is Placeable).
package w1

typealias a0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
