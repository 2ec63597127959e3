// Library names: Compose foundation layout (androidx.compose.foundation.layout) under the names that
// compiled-form Compose code imports from layout: Box, Column and Row measure policies, the empty Box
// and Arrangement, each handed on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Each wrapper below calls through this with changed 0, so the changed argument they take is
 * ignored: the called composable compares its own inputs instead of using the caller's bits, as
 * the library's compiled functions do.
 */
@Suppress("UNCHECKED_CAST")
private fun <R> Composer.callComposable(block: @Composable () -> R): R =
    (block as (Composer, Int) -> R).invoke(this, 0)

/** Box: the measure policy for a content alignment, and Box(modifier) with no content. */
object Boxes {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.callComposable { Box(modifier) }
    @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) = box(modifier, composer, changed)
    @JvmStatic fun EmptyBox(modifier: Modifier, composer: Composer, changed: Int) = box(modifier, composer, changed)
    @JvmStatic fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) = box(modifier, composer, changed)
    /** systemBarsPadding, as insets.ScreenModifiers.withInsets (app.core.AppUtils: the home screen and its tab row). */
    @JvmStatic fun withInsets(modifier: Modifier): Modifier = insets.ScreenModifiers.withInsets(modifier)

    /** BoxWithConstraints(modifier, contentAlignment, content) in compiled form (q0.g_2.a). */
    @JvmStatic fun BoxWithConstraints(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) =
        q0.g_2.a(modifier, alignment, content, composer, changed, default)
}

/** Box under the name BoxLayouts. */
typealias BoxLayouts = Boxes

/** Box measure policies under the other names. */
object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = Boxes.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = Boxes.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = Boxes.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicyFor(alignment: Alignment, propagateMinConstraints: Boolean) = Boxes.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun policyFor(alignment: Alignment, propagateMinConstraints: Boolean) = Boxes.boxPolicy(alignment, propagateMinConstraints)
}

/** Column's measure policy (remembered through the given composer). */
object Columns {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.callComposable { columnMeasurePolicy(arrangement, alignment) }
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Row's measure policy (remembered through the given composer). */
object Rows {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.callComposable { rowMeasurePolicy(arrangement, alignment) }
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Arrangement: horizontal is a row's default (Start), vertical and defaultVertical a column's (Top). */
object Arrangements {
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val horizontal: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val vertical: Arrangement.Vertical = Arrangement.Top
    @JvmField val defaultVertical: Arrangement.Vertical = Arrangement.Top
    @JvmField val bottom: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val Center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val centered: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}
