// Library names: Compose's Placeable and its PlacementScope under app.workout.review (ui.compose.DispatchingFunction1 kind 1).
package app.workout.review

typealias LayoutPlaceable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
