package app.util

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.layout.CardMetrics

/** The guide question cards' helpers (app.guide3.GuideContentLambda) under the name they call them by. */
object AppUtils {
    /** The card's paddings and text scale for the box it fills, in dp numbers: app.layout.computeCardPadding. */
    @JvmStatic
    fun computeCardPadding(scope: BoxWithConstraintsScope): CardMetrics = app.layout.computeCardPadding(scope)
}
