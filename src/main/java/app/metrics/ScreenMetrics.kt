package app.metrics

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.layout.CardMetrics
import app.layout.computeCardPadding

/** The guide page's metrics for this box (UnitSettingsContent2's activity-level page): app.layout.computeCardPadding's. */
fun BoxWithConstraintsScope.screenMetrics(): CardMetrics = computeCardPadding(this)
