/*
 * Keeps the horizontal pager's arguments (f_2.d) so that invoke can call it again with a given
 * composer. Here contentPadding, verticalAlignment and flingBehavior may be null.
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

/** Restarts the horizontal pager (f_2.d) with the same arguments. */
class PagerRestartLambda(
    @JvmField val pageCount: Int,
    @JvmField val modifier: Modifier,
    @JvmField val state: PagerState,
    @JvmField val itemSpacing: Float,
    @JvmField val contentPadding: PaddingValues?,
    @JvmField val verticalAlignment: Alignment.Vertical?,
    @JvmField val flingBehavior: FlingBehavior?,
    @JvmField val key: Function1<*, *>?,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only changed gets its lowest bit OR-ed in and passes through updateChangedFlags. defaults is
     * handed over as stored, and the incoming force argument is unused.
     */
    override fun invoke(composer: Composer, force: Int) = f_2.d(
        pageCount, modifier, state, itemSpacing, contentPadding, verticalAlignment, flingBehavior, key, userScrollEnabled,
        content, composer, updateChangedFlags(changed or 1), defaults
    )
}
