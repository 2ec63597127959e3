/*
 * Gives one callable object several roles over a shared reference cell, picked by kind, so
 * instances built on the same holder pass state to each other through it. Kinds 0 and 1 store a
 * ComposeView, and kind 2 runs a stored Runnable. Kind 3 clears the cell, kind 4 gathers prefetch
 * states during a node traversal, and any other kind tests a stored Bundle for a key.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose3

import android.os.Bundle
import ui.fling.TraversablePrefetchStateNode
import androidx.compose.ui.platform.ComposeView
import app.util9.AppUtils
import kotlin.collections.y_2
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.node.TraversableNode

/**
 * Function1 whose action on the shared [holder] is selected by [kind].
 */
class StateHolderFunction(
    val holder: Ref.ObjectRef<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val view = p1 as ComposeView
            holder.element = view
            Unit
        }
        1 -> {
            val view = p1 as ComposeView
            holder.element = view
            Unit
        }
        2 -> {
            val shouldShow = p1 as Boolean
            val callback = holder
            // The Runnable runs at most once because it is cleared right after. A false leaves it
            // in place.
            if (shouldShow) {
                (callback.element as Runnable?)?.run()
                callback.element = null
            }
            Unit
        }
        3 -> {
            p1 as Pair<*, *>
            val callback = holder
            callback.element = null
            Unit
        }
        4 -> {
            val node = p1 as TraversableNode
            val prefetchState = (node as TraversablePrefetchStateNode).l0
            val callback = holder
            var prefetchStates = callback.element as MutableList<LazyLayoutPrefetchState>?
            if (prefetchStates != null) {
                prefetchStates.add(prefetchState)
            } else {
                // The first node found starts a new list and later nodes append to it, so the cell
                // collects the prefetch states in traversal order.
                prefetchStates = y_2.k(*arrayOf(prefetchState))
            }
            callback.element = prefetchStates
            // Descendants of a matched node are not visited, but traversal goes on with its
            // siblings.
            TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        else -> {
            val key = p1 as String
            val callback = holder
            // True when no Bundle is stored or it lacks the key. The null check comes first, so
            // the cast never sees null.
            callback.element == null || !AppUtils.hasBundleKey(callback.element as Bundle, key)
        }
    }
}
