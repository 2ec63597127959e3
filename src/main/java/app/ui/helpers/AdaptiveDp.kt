package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A design size (on a 375 dp wide screen) scaled to this screen's width, as app.ui.metrics.scaledDp does for whole numbers (app.detail.DetailContent). */
@Composable
fun adaptiveDp(value: Float): Dp = (value * LocalConfiguration.current.screenWidthDp / 375f).dp
