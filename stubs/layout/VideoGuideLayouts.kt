// Library names: foundation layout in compiled form under the video guide's names: ConstraintsBox.layout =
// BoxWithConstraints(modifier, alignment, content, composer, changed, defaults), ColumnLayout/RowLayout.measurePolicy =
// the Column/Row measure policies, Weighting.weight = ColumnScope.weight(weight, fill = true).
package layout

object ConstraintsBox {
    @JvmStatic
    fun layout(modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?, content: Function3<*, *, *, *>,
               composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        q0.g_2.a(modifier, alignment, content, composer, changed, defaults)
}

typealias ColumnLayout = Columns
typealias RowLayout = Rows

object Weighting {
    @JvmStatic fun weight(modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier = q0.x_2.a(modifier, weight)
}
