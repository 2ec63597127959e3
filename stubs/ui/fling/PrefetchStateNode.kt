// Stands in for Compose foundation's lazy-layout prefetch node (TraversablePrefetchStateNode: not public in the
// served foundation 1.7.6), which holds a nested list's prefetch state, a LazyLayoutPrefetchState.
// StateHolderFunction kind 4 collects the states of the nodes it traverses.
@file:OptIn(ExperimentalFoundationApi::class)

package ui.fling

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

class TraversablePrefetchStateNode(@JvmField var l0: LazyLayoutPrefetchState) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"
}
