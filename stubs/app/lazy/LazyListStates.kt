// Library name: foundation's rememberLazyListState in compiled form (lazystate.LazyStates.rememberState) under the
// name that app.guide3.BoxContentBuilder imports from app.lazy.
package app.lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

object LazyListStates {
    @JvmStatic fun remember(index: Int, offset: Int, composer: Composer, changed: Int, default: Int): LazyListState =
        lazystate.LazyStates.rememberState(index, offset, composer, changed, default)
}
