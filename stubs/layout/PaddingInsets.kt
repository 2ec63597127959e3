// Library names: foundation's PaddingValues(start, top, end, bottom) with dp numbers (PaddingInsets) and ColumnScope's
// weight(modifier, weight) (ColumnWeights.weight, as q0.x_2.a) under the names app.guide3 BadgeDialogContent/BadgeEmptyContent
// import from layout.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun PaddingInsets(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

object ColumnWeights {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = q0.x_2.a(modifier, weight)
}
