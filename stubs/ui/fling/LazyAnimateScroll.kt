// Stands in for Compose foundation's internal animateScrollToItem(scope, index, offset, numOfItemsForTeleport, density)
// (ui.fling.E_2.a, TextColorAnimation kind 1): hands on to the public LazyListState.animateScrollToItem of the scope's
// list state, which measures with the list's own density.
package ui.fling

import n0.q0_2

object E_2 {
    suspend fun a(scope: q0_2, index: Int, scrollOffset: Int, numOfItemsForTeleport: Int, density: Any?) {
        scope.state.animateScrollToItem(index, scrollOffset)
    }
}
