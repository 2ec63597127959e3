// Stands in for Compose foundation's internal LayoutWeightElement (a Row's or Column's weighted child, which app.core.AppUtils
// builds directly): the same element made through the library's RowScope.weight (Row and Column read one weight element).
package layoutweight

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

private val rowScope: RowScope by lazy {
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getDeclaredField("INSTANCE").get(null) as RowScope
}

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }
