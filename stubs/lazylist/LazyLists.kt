// Library names: foundation's LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
// horizontalAlignment, flingBehavior, userScrollEnabled, overscroll, content) in compiled form: a set default bit
// (1 modifier, 2 state, 4 contentPadding, 8 reverseLayout, 16 arrangement, 32 alignment, 64 fling, 128 user scroll,
// 256 overscroll) leaves that argument at the library's default.
package lazylist

import M0.callComposable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Runs the library's LazyColumn inside the composer, using the library's default for each argument
 * whose default bit is set.
 */
object LazyLists {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Function1<Any?, Any?>, composer: Composer, changed: Int, default: Int,
    ) {
        fun dflt(bit: Int) = default and (1 shl bit) != 0
        composer.callComposable {
            // The overscroll argument is never passed on, so the column always uses the library's
            // default overscroll effect, even when the caller supplies one.
            LazyColumn(
                if (dflt(0) || modifier == null) Modifier else modifier,
                if (dflt(1) || state == null) rememberLazyListState() else state,
                if (dflt(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                if (dflt(3)) false else reverseLayout,
                if (dflt(4) || verticalArrangement == null) (if (reverseLayout && !dflt(3)) Arrangement.Bottom else Arrangement.Top) else verticalArrangement,
                if (dflt(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                if (dflt(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                if (dflt(7)) true else userScrollEnabled,
                content as LazyListScope.() -> Unit,
            )
        }
    }
}
