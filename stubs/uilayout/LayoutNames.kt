// Library names: Compose's Placeable and Placeable.PlacementScope under the names app.anim.RowContentBuilder uses.
package uilayout

import androidx.compose.ui.layout.Placeable

typealias LayoutPlaceable = Placeable

typealias LayoutScope = Placeable.PlacementScope
