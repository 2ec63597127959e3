// Library names and stand-ins for Compose foundation's lazy-list item provider internals as app.compose.LambdaDispatcher2
// kind 26 (the item provider's derived state, merged into the app) reads them: LazyListScope (the interval
// content the list DSL fills), LazyItemScope, state.e.e (the state's nearest-items range, a State of IntRange);
// i_2 stands in for the internal LazyListItemProviderImpl: it holds the state, content, item scope and key map.
package s0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** The items a list state keeps near: from the first visible item over the visible ones ([e] its range as a State). */
class NearestItemsRange(@JvmField val e: State<Any?>)

val LazyListState.e: NearestItemsRange
    get() = NearestItemsRange(derivedStateOf { firstVisibleItemIndex until firstVisibleItemIndex + layoutInfo.visibleItemsInfo.size })

class i_2(
    @JvmField val state: LazyListState,
    @JvmField val content: LazyListScope,
    @JvmField val itemScope: LazyItemScope,
    @JvmField val keyIndexMap: C3.q0_2,
)
