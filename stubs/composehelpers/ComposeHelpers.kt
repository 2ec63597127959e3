// Library names: compose-runtime-livedata's LiveData.observeAsState() and foundation's LazyColumn (lazylist.LazyLists) in
// compiled form under composehelpers.ComposeHelpers.
package composehelpers

import M0.callComposable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData

object ComposeHelpers {
    @JvmStatic fun <T> observeAsState(liveData: LiveData<T>, composer: Composer): State<T?> =
        composer.callComposable { liveData.observeAsState() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = lazylist.LazyLists.LazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, overscroll, content as Function1<Any?, Any?>, composer, changed, default,
    )
}
