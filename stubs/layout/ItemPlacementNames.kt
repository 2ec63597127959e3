// Library names: Compose's Placeable.PlacementScope (ItemPlacementScope) and Placeable (MeasuredItem) as
// app.bridelix.animation.AnimationStepLambda's overlapping column places its items.
package layout

typealias ItemPlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias MeasuredItem = androidx.compose.ui.layout.Placeable
