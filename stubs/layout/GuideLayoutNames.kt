// Library names: foundation-layout's Column/Row measure policies, Arrangement, Spacer, BoxWithConstraints and the column
// weight in compiled form under the names that app.guide2's GuideQuestionLambda and BodyTypeContentLambda and
// app.anim.LazyItemContent import from layout (BoxAligner, BoxMeasurePolicy, LayoutComposables, Weights).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Column's and Row's measure policies (remembered through the given composer). */
object BoxAligner {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        Columns.columnMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** Arrangement's Top and SpaceBetween. */
object BoxMeasurePolicy {
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** Spacer(modifier) and BoxWithConstraints(modifier, alignment, content) in compiled form. */
object LayoutComposables {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = LayoutHelpers.spacer(composer, modifier)
    @JvmStatic fun BoxWithConstraints(modifier: Modifier?, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) =
        Boxes.BoxWithConstraints(modifier, alignment, content, composer, changed, default)
}

/** ColumnScope's weight (fill = true) as a function of a modifier. */
object Weights {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = ColumnScopeImpl.weight(modifier, weight)
}
