package app.layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp

/** A guide page's paddings above and below its content, in dp, and the scale of its texts. */
data class CardMetrics(val top: Float, val bottom: Float, val scale: Float) {
    val topPadding: Float get() = top
    val bottomPadding: Float get() = bottom
}

/**
 * The guide pages' metrics for the box they fill (GuideQuestionContent): the same rule as app.json.AppUtils'
 * computeCardPadding, in dp numbers: a box 640 dp high or higher keeps scale 1 and 24 above and below; a lower one
 * scales all three down with it.
 */
fun computeCardPadding(scope: BoxWithConstraintsScope): CardMetrics {
    val scale = (scope.maxHeight / 640.dp).coerceAtMost(1f)
    return CardMetrics(24 * scale, 24 * scale, scale)
}

/** The same metrics under the name the plan page's title reads its top padding by (PlanLayoutLambda 1). */
fun screenMetrics(scope: BoxWithConstraintsScope): CardMetrics = computeCardPadding(scope)
