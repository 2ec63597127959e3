package app.subscribe2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recommend.AnimatedBadge

/** The in-app (chart) discount page's badge (SubscribeInappFragment's compose_view): the animated badge, shown and animated in. */
@Composable
fun ChartDiscountBadgeContent() {
    AnimatedBadge(Modifier, visible = true, animate = true)
}
