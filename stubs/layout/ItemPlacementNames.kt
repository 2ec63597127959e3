// Library names: Compose's Placeable.PlacementScope (ItemPlacementScope) and Placeable (MeasuredItem) as
// app.bridelix.animation.AnimationStepLambda's overlapping column places its items.
package layout

typealias ItemPlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias MeasuredItem = androidx.compose.ui.layout.Placeable

/** The same two under the names app.ui.selection.ListActionLambda's box placement uses. */
typealias ViewGroupScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias ViewGroupItem = androidx.compose.ui.layout.Placeable
