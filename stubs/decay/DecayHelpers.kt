// Library names: Compose animation's rememberSplineBasedDecay in compiled form, under the name that decay's importers use.
package decay

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object DecayHelpers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberDecay(composer: Composer): DecayAnimationSpec<Float> {
        val block: @Composable () -> DecayAnimationSpec<Float> = { rememberSplineBasedDecay() }
        return (block as (Composer, Int) -> DecayAnimationSpec<Float>).invoke(composer, 0)
    }
}
