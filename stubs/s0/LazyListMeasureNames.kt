// Stands in for Compose foundation's internal LazyListMeasureResult (s0.n_2, its density i) and LazyListState's internal
// layout-info state (f), as app.workout.review.TextColorAnimation kind 1 reads them to hand the density to the animated
// scroll. The public LazyListState keeps its density to itself and its animateScrollToItem measures with it, so the
// density held here is none (null) and nothing reads it.
package s0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density

class n_2(@JvmField val i: Density?)

val LazyListState.f: State<n_2> get() = mutableStateOf(n_2(null))
