// Library names: foundation's rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) in compiled form
// (default bits 0 and 1 leave them 0).
package lazystate

import M0.callComposable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

object LazyStates {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberState(index: Int, offset: Int, composer: Composer, changed: Int, default: Int): LazyListState =
        composer.callComposable {
            rememberLazyListState(if (default and 1 != 0) 0 else index, if (default and 2 != 0) 0 else offset)
        }
}
