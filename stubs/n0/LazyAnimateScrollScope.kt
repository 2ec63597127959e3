// Stands in for Compose foundation's internal animate-scroll scope of a LazyListState (LazyLayoutAnimateScrollScope), as
// app.workout.review.TextColorAnimation kind 1 builds it (n0.q0_2(1, scope, state)): it holds the list state it scrolls.
package n0

import androidx.compose.foundation.lazy.LazyListState

class q0_2(@JvmField val kind: Int, @JvmField val scope: Any?, @JvmField val state: LazyListState)
