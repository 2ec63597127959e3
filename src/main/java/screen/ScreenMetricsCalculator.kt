package screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.layout.CardMetrics

/** The guide question's paddings and text scale from its box (app.guide2.GuideQuestionLambda): app.layout.computeCardPadding. */
object ScreenMetricsCalculator {
    fun calculate(scope: BoxWithConstraintsScope): CardMetrics = app.layout.computeCardPadding(scope)
}
