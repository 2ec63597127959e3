// Library names: Compose's Placeable and Placeable.PlacementScope under the names app.anim.RowContentBuilder uses.
package uilayout

import androidx.compose.ui.layout.Placeable

/** Places [placeable] at the offset packed in [position] (x in the high 32 bits, y in the low): the scope's place(placeable, IntOffset). */
fun Placeable.PlacementScope.place(placeable: Placeable, position: Long) =
    placeable.place(androidx.compose.ui.unit.IntOffset((position shr 32).toInt(), position.toInt()))
