// Library names: short names of Compose foundation layout (androidx.compose.foundation.layout):
// Box, Row and Column measure policies, Arrangement, Spacer and the row/column weight, each
// handed on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
private fun <R> Composer.callComposable(block: @Composable () -> R): R =
    (block as (Composer, Int) -> R).invoke(this, 0)

/** Box: d is the measure policy for a content alignment, a is Box(modifier) with no content. */
object r_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        composer.callComposable { Box(modifier) }
    }

    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Row's measure policy. */
object e0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.callComposable { rowMeasurePolicy(arrangement, alignment) }
}

/** Column's measure policy. */
object v_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.callComposable { columnMeasurePolicy(arrangement, alignment) }
}

/** Arrangement: a Start, b Top, d Center, g spacedBy. */
object m_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/**
 * Spacer(modifier) with the given composer (d); BoxWithConstraints(modifier, contentAlignment, content)
 * (a: default bit 1 leaves the alignment at TopStart).
 */
object g_2 {
    /** Window-inset paddings: k imePadding, n navigationBarsPadding, o statusBarsPadding. */
    @JvmStatic fun k(modifier: Modifier): Modifier = modifier.imePadding()
    @JvmStatic fun n(modifier: Modifier?): Modifier = (modifier ?: Modifier).navigationBarsPadding()
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) {
        // A ComposableLambda implements Function2 to Function21, which Kotlin's cast to a function type refuses.
        val body = (content as? androidx.compose.runtime.internal.ComposableLambda)
            ?: content as Function3<BoxWithConstraintsScope, Composer, Int, Unit>
        composer.callComposable {
            BoxWithConstraints(
                modifier ?: Modifier,
                if (default and 2 != 0 || alignment == null) Alignment.TopStart else alignment,
                false,
            ) { body.invoke(this, currentComposer, 0) }
        }
    }

    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) {
        composer.callComposable { Spacer(modifier) }
    }
}

/** RowScope.weight(weight, fill = true). */
object h0_2 {
    @JvmStatic
    fun a(modifier: Modifier, weight: Float): Modifier = RowScopeInstance.weightIn(modifier, weight)
}

/** ColumnScope.weight(weight, fill = true). */
object x_2 {
    @JvmStatic
    fun a(modifier: Modifier, weight: Float): Modifier = ColumnScopeInstance.weightIn(modifier, weight)
}

private fun RowScopeInstance.weightIn(modifier: Modifier, weight: Float): Modifier = modifier.weight(weight, true)
private fun ColumnScopeInstance.weightIn(modifier: Modifier, weight: Float): Modifier = modifier.weight(weight, true)
