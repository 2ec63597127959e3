package app.workout.review

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * The tooltip page's layout (AppHelpers.showTooltip): its three children are the header, the icon and the
 * footer button. The header stands largeOffset dp below the top inset, the footer (buttonHeight dp high,
 * smallOffset dp from each side) mediumOffset dp above the bottom inset, and the icon is centred between
 * them. Offsets are in dp, the insets in px.
 */
class I(
    val smallOffset: Float,
    val buttonHeight: Float,
    val largeOffset: Float,
    val mediumOffset: Float,
    val topInset: Int,
    val bottomInset: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val side = smallOffset.dp.roundToPx()
        val header = measurables[0].measure(loose)
        val icon = measurables[1].measure(loose)
        val footerWidth = (width - 2 * side).coerceAtLeast(0)
        val footer = measurables[2].measure(Constraints(0, footerWidth, 0, buttonHeight.dp.roundToPx()))
        val headerTop = topInset + largeOffset.dp.roundToPx()
        val footerTop = height - bottomInset - mediumOffset.dp.roundToPx() - footer.height
        val headerBottom = headerTop + header.height
        val iconTop = headerBottom + ((footerTop - headerBottom - icon.height) / 2).coerceAtLeast(0)
        return layout(width, height) {
            header.place(0, headerTop)
            icon.place((width - icon.width) / 2, iconTop)
            footer.place(side, footerTop)
        }
    }
}
