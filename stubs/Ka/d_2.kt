// Library names: Compose helpers under the short name Ka.d_2 that compiled code calls: x(roundRect) = RoundRect.isSimple,
// A(liveData, composer) = runtime-livedata's observeAsState, e = foundation's LazyColumn in compiled form (composehelpers).
package Ka

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple
import androidx.lifecycle.LiveData
import composehelpers.ComposeHelpers

object d_2 {
    @JvmStatic fun x(roundRect: RoundRect): Boolean = roundRect.isSimple

    @JvmStatic fun <T> A(liveData: LiveData<T>, composer: Composer): State<T?> = ComposeHelpers.observeAsState(liveData, composer)

    @JvmStatic fun e(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = ComposeHelpers.lazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, overscroll, content, composer, changed, default,
    )
}
