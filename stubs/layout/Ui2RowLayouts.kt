// Library name: the row's measure policy in compiled form (rowMeasurePolicy, and rowPolicy as ScreenContentLambda calls it)
// as layout.RowLayouts.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowLayouts {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)

    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
