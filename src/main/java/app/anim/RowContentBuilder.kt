package app.anim

import app.main.actions.LazyListScope
import app.main.actions.items
import app.dispatch2.LambdaDispatcher
import app.screens.ListIndexLambda
import app.screens.ListKeyLambda
import lambdas.ComposableBlock
import androidx.compose.ui.layout.Placeable
import uilayout.place
import androidx.compose.ui.unit.IntOffset
import unit.value
import kotlin.Pair
import kotlin.Unit

/**
 * Builds the items of a lazy row (kind 0), or places each placeable
 * of the given pairs at its offset (other kinds).
 */
class RowContentBuilder(
    private val leading: List<*>?,
    private val trailing: List<*>?,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kind 0 expects a LazyListScope; every other kind expects a LayoutScope.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val scope = o as LazyListScope
                val dispatcher = LambdaDispatcher(5, 0.toByte())
                // Kind 0 requires a non-null leading list; null throws here.
                val items = leading!!
                val size = items.size
                val keyLambda = ListKeyLambda(9, dispatcher, items)
                val contentTypeLambda = ListIndexLambda(13, items)
                val itemContent = LazyItemContent(items, trailing, 0)
                // Emits one item per element of leading; trailing reaches each item as
                // LazyItemContent's param.
                scope.items(size, keyLambda, contentTypeLambda, ComposableBlock(2039820996, itemContent, true))
            }
            else -> {
                val scope = o as Placeable.PlacementScope
                // A null list is skipped, so either list may be absent in layout kinds.
                leading?.let { list ->
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val next = list[i]
                        // Each element must be a Pair of placeable and DurationValue offset. (The scope's place was called in
                        // compiled static form, LayoutScope.place(scope, ...), which the library's scope has not.)
                        val pair = next as Pair<*, *>
                        scope.place(pair.first as Placeable, (pair.second as IntOffset).value)
                        i++
                    }
                }
                trailing?.let { list ->
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val next = list[i]
                        val pair = next as Pair<*, *>
                        val first = pair.first as Placeable
                        // The offset comes from an optional lambda; null places the item at offset
                        // 0.
                        val second = pair.second as (() -> Any?)?
                        scope.place(first, if (second != null) (second.invoke() as IntOffset).value else 0L)
                        i++
                    }
                }
            }
        }
    }
}
