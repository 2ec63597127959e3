// Stands in for Compose UI text's internal TypefaceDirtyTrackerLinkedList: the resolved typeface state, the tracker
// before it, and the typeface as first resolved (d).
package A

import androidx.compose.runtime.State

class d_2(@JvmField val result: State<Any>, @JvmField val next: Any?) {
    @JvmField val d: Any = result.value
}
