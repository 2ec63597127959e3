// Stands in for foundation's internal lazy-list semantics state as app.background.BackgroundTask kind 3 reads it (the
// scrollToIndex action's `scrollHolder.state`): it holds the list state that the action scrolls.
package ui.fling

import androidx.compose.foundation.lazy.LazyListState

class Continuation2(@JvmField val scrollHolder: ScrollTarget) {
    class ScrollTarget(@JvmField val state: LazyListState)
}
