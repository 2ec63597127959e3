package app.effects

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The option screens' effect (app.guide3.BoxContentBuilder, keyed on the options and the selection): scrolls the
 * option list to the selected option; with no selection, or one that the list does not hold, it leaves the list
 * where it is. [kind] tells which option screen launched it (17 daily life, 18 intensity, 19 exercise level,
 * 20 bend level, 21 activity choice); all scroll alike.
 */
class ScrollToSelection(
    val options: List<*>?,
    val selected: Any?,
    val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = options?.indexOf(selected) ?: -1
        if (selected != null && index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
}
