/*
 * Places the placeables measured by RowMeasurePolicy kind 0, centred horizontally by n, with y
 * derived from layoutState's scale and offsetY. In landscape the subtitle sits at the left, and
 * the title and icon share one spot to its right. Otherwise the subtitle sits above the title.
 */
package app.workout.review

import w1.*
import V1.*

class LayoutPlacementLambda(
    private val constraints: Long,
    private val contentWidth: Int,
    private val layoutState: ReminderStateHolder,
    private val iconPlaceable: androidx.compose.ui.layout.Placeable?,
    private val titlePlaceable: androidx.compose.ui.layout.Placeable,
    private val subtitlePlaceable: androidx.compose.ui.layout.Placeable,
    private val spacing: Int
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(layout: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // Left edge that centres contentWidth; e.g. 1080 and 600 give n = 240.
        val n = (androidx.compose.ui.unit.Constraints.h(constraints) - contentWidth) / 2
        val landscape = layoutState.landscape
        val scale = layoutState.scale
        val offsetY = layoutState.offsetY
        val titleP = titlePlaceable
        val subtitleP = subtitlePlaceable
        if (landscape) {
            // Landscape requires the icon; a null icon throws here.
            val icon = iconPlaceable ?: throw IllegalArgumentException("Required value was null.")
            val y = layout.q0(scale * 326.0f + offsetY) - titleP.b / 2
            layout.g(subtitleP, n, y + (icon.b - subtitleP.b) / 2, 0.0f)
            layout.g(titleP, n + subtitleP.a + spacing, y, 0.0f)
            layout.g(icon, n + subtitleP.a + spacing, y, 0.0f)
        } else {
            val y = layout.q0(scale * 650.0f + offsetY)
            layout.g(subtitleP, n, y, 0.0f)
            layout.g(titleP, n, y + subtitleP.b + spacing, 0.0f)
        }
    }
}
