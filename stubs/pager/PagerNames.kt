// Library names: accompanist's pager (com.google.accompanist.pager) under the names that pager's importers use.
// HorizontalPager is the public pager in compiled form, invoked with the caller's composer.
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package pager

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.PagerDefaults

typealias PagerState = com.google.accompanist.pager.PagerState
typealias PagerScope = com.google.accompanist.pager.PagerScope

/** PagerDefaults.singlePageSnapIndex: a fling moves at most one page. */
@Suppress("DEPRECATION")
object SnapIndex {
    @JvmField val instance: Function3<*, *, *, *> = PagerDefaults.singlePageSnapIndex
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
object Pagers {
    @JvmStatic fun horizontalPager(
        count: Int, modifier: Modifier, state: com.google.accompanist.pager.PagerState, itemSpacing: Dp, contentPadding: PaddingValues,
        verticalAlignment: Alignment.Vertical, flingBehavior: FlingBehavior, key: ((Int) -> Any)?, userScrollEnabled: Boolean,
        content: ComposableLambda, composer: Composer,
    ) {
        // The page content is called through ComposableLambda's own invoke: a cast to a Kotlin function type checks
        // the first Function interface that it implements (Function2), not the four-argument one.
        val page: @Composable com.google.accompanist.pager.PagerScope.(Int) -> Unit = { index -> content.invoke(this, index, currentComposer, 0) }
        val block: @Composable () -> Unit = {
            com.google.accompanist.pager.HorizontalPager(
                count, modifier, state, false, itemSpacing, contentPadding, verticalAlignment, flingBehavior, key,
                userScrollEnabled, page,
            )
        }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
