// Stand-ins for Compose foundation's ScrollableNode (internal) as its semantics scrollBy action (hh.ComposeLambda kind 5)
// reaches it: n0_2 the node (D0 = its coroutine scope, with the scrollable state and orientation it scrolls), m0_2 the
// launched block that scrolls the state by the axis part of (x, y), as the library's semanticsScrollBy does.
package n0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class n0_2(
    private val scope: CoroutineScope,
    @JvmField val state: ScrollableState,
    @JvmField val orientation: Orientation,
) {
    fun D0(): CoroutineScope = scope
}

class m0_2(val node: n0_2, val x: Float, val y: Float, val completion: Any?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        node.state.scrollBy(if (node.orientation == Orientation.Horizontal) x else y)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
