// Library name: foundation's LazyListState.scrollToItem in its compiled static form s0.s.j(state, index)
// (CoroutineTaskRunner's scroll to the selected option; the scroll offset is left at its default, 0).
package s0

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) = state.scrollToItem(index)
