package app.scaling

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.layout.computeCardPadding

/** A page's paddings above and below its content and the scale of its texts, for the box it fills. */
class ScaledMetrics(val topPadding: Dp, val bottomPadding: Dp, val fontScale: Float)

/**
 * The guide pages' metrics (app.layout.computeCardPadding: a box 640 dp high or higher keeps scale 1 and 24 dp above and
 * below; a lower one scales all three down with it) as the training-type page of app/exercise reads them, in Dp.
 */
fun scaledMetrics(scope: BoxWithConstraintsScope): ScaledMetrics {
    val metrics = computeCardPadding(scope)
    return ScaledMetrics(metrics.top.dp, metrics.bottom.dp, metrics.scale)
}
