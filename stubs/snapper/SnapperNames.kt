// Library names: snapper (dev.chrisbanes.snapper) and the pager's fling (com.google.accompanist.pager.PagerDefaults)
// under the names that snapper's importers use. flingBehavior is the pager's public snapping fling, invoked in
// compiled form with the caller's composer.
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerState
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults
import dev.chrisbanes.snapper.SnapperLayoutInfo

@Suppress("DEPRECATION")
object SnapperDefaults {
    @JvmField val springSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun flingBehavior(
        state: PagerState, decay: DecayAnimationSpec<Float>, spring: AnimationSpec<Float>, endContentPadding: Dp,
        snapIndex: Function3<*, *, *, *>, composer: Composer,
    ): FlingBehavior {
        val index = snapIndex as (SnapperLayoutInfo, Int, Int) -> Int
        val block: @Composable () -> FlingBehavior = { PagerDefaults.flingBehavior(state, decay, spring, endContentPadding, index) }
        return (block as (Composer, Int) -> FlingBehavior).invoke(composer, 0)
    }
}
