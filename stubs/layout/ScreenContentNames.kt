// Library names: foundation layout as ScreenContentLambda calls it: DotsIndicator.Spacer(composer, modifier) a Spacer,
// RowWeights.weight(modifier, weight) RowScope's weight (fill).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object DotsIndicator {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = q0.g_2.d(composer, modifier)
}

object RowWeights {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = q0.h0_2.a(modifier, weight)
}
