package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A merged lambda (kind switch). Kind 3: the list screen's scroll-event observer (WorkoutSuspendLambda kind 5) scrolls the
 * list to the index the event carries, with an animation, in the screen's scope.
 */
class ScrollLambda(val kind: Int, val scope: CoroutineScope, val listState: LazyListState) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        scope.launch { listState.animateScrollToItem((index as Number).toInt()) }
        return Unit
    }
}
