// Library names: Compose foundation layout modifiers and rows under the names that layout's importers
// call (ModifierHelpers, RowPolicies, Spacers): fillMaxSize, fillMaxWidth, alpha, the bar paddings,
// Spacer and the row measure policy, each handing on to the real one.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object ModifierHelpers {
    @JvmStatic fun modifierFill(modifier: Modifier): Modifier = modifier.fillMaxSize()
    @JvmStatic fun modifierFillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
    @JvmStatic fun statusBarsPadding(modifier: Modifier): Modifier = LayoutHelpers.statusBarsPadding(modifier)
    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = LayoutHelpers.navigationBarsPadding(modifier)
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = LayoutHelpers.spacer(composer, modifier)
    /** Spacer(modifier) (achievements.ui.PaddedContent: a fixed-width gap). */
    @JvmStatic fun applyModifier(composer: Composer, modifier: Modifier) = LayoutHelpers.spacer(composer, modifier)
    /**
     * Goes through LayoutHelpers.box, which ignores changed and gives the content 0, where the
     * library's compiled Box hands the caller's changed bits on to its content.
     */
    @JvmStatic fun box(modifier: Modifier?, alignment: androidx.compose.ui.Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) =
        LayoutHelpers.box(modifier, alignment, content, composer, changed, defaults)
}

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

typealias Spacers = LayoutHelpers
