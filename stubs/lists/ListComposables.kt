// Library names: runtime-livedata's LiveData.observeAsState() (observe) and foundation's LazyColumn (lazyColumn) in
// compiled form under the name app.activitytemplate.WorkoutScreenKt imports from lists; both hand on to
// composehelpers.ComposeHelpers.
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import composehelpers.ComposeHelpers

object ListComposables {
    @JvmStatic fun <T> observe(liveData: LiveData<T>, composer: Composer): State<T?> = ComposeHelpers.observeAsState(liveData, composer)

    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = ComposeHelpers.lazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, overscroll, content, composer, changed, default,
    )
}
