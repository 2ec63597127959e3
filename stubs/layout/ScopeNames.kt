// Library names: foundation layout names that WorkoutComposables' compiled-form code uses: ColumnScopeImpl/RowScopeImpl
// weight(modifier, weight) (fill = true), the fill modifiers' type (Modifier), LayoutWeightElement(weight, fill),
// Spacing (Spacer(composer, modifier); insetsPadding/statusPadding = statusBarsPadding, as the call sites use it: every one
// pads a top bar or the page under it; BoxWithConstraints in compiled form).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.statusBarsPadding

object ColumnScopeImpl {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = q0.x_2.a(modifier, weight)
}

object RowScopeImpl {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = q0.h0_2.a(modifier, weight)
}

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier =
    androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)

object Spacing {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = q0.g_2.d(composer, modifier)

    @JvmStatic fun insetsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic fun statusPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    fun BoxWithConstraints(
        modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int,
    ) = q0.g_2.a(modifier, alignment, content, composer, changed, default)
}
