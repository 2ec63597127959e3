/*
 * Holds every argument of one pager-content call (f_2.g) so that the call can run again on
 * recomposition. invoke passes the arguments back in the same order, with the composer it is
 * given. Both the changed and the defaults masks go through updateChangedFlags before the call.
 */
package pager

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.request.ComposeRuntime.updateChangedFlags
import com.bumptech.glide.f_2
import androidx.compose.runtime.internal.ComposableLambda
import com.google.accompanist.pager.PagerState

/** Restarts the pager's content (f_2.g) with the same arguments. */
class PagerContentRestartLambda(
    @JvmField val pageCount: Int,
    @JvmField val modifier: Modifier,
    @JvmField val state: PagerState,
    @JvmField val itemSpacing: Float,
    @JvmField val flingBehavior: FlingBehavior,
    @JvmField val key: Function1<*, *>?,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val verticalAlignment: Alignment.Vertical?,
    @JvmField val horizontalAlignment: Alignment.Horizontal?,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is never read. Instead, the stored changed mask is OR-ed with 1, its
     * lowest bit, which marks the repeated call as forced so that it recomposes rather than skips.
     */
    override fun invoke(composer: Composer, force: Int) = f_2.g(
        pageCount, modifier, state, itemSpacing, flingBehavior, key, contentPadding, userScrollEnabled, verticalAlignment,
        horizontalAlignment, content, composer, updateChangedFlags(changed or 1), updateChangedFlags(defaults)
    )
}
