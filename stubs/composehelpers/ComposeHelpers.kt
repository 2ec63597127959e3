// Library names: compose-runtime-livedata's LiveData.observeAsState() and foundation's LazyColumn (lazylist.LazyLists) in
// compiled form under composehelpers.ComposeHelpers; the inline ConstraintLayout's opening groups and remembered parts
// (Measurer, ConstraintLayoutScope, ConstraintSetForInlineDsl, a state with a policy) as app.helpers.RememberHelpers gives them.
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

    /** The two groups that the inline layout and its first remember open (k3.d_2.x). */
    @JvmStatic fun startLayoutGroups(key: Int, rememberKey: Int, composer: Composer, unused: Boolean) =
        k3.d_2.x(key, rememberKey, composer, unused)

    @JvmStatic fun rememberMeasurer(density: androidx.compose.ui.unit.Density, composer: Composer) =
        app.helpers.RememberHelpers.rememberMeasurer(density, composer)

    @JvmStatic fun rememberConstraintScope(composer: Composer) = app.helpers.RememberHelpers.rememberScope(composer)

    @JvmStatic fun rememberConstraintSetHolder(scope: androidx.constraintlayout.compose.ConstraintLayoutScope, composer: Composer) =
        app.helpers.RememberHelpers.rememberConstraints(scope, composer)

    @JvmStatic fun rememberState(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<*>, composer: Composer) =
        app.helpers.RememberHelpers.rememberState(value, policy, composer)
}
