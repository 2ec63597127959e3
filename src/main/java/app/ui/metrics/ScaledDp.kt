package app.ui.metrics

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A length of the 375dp-wide design (the app's portrait design canvas, as app.plan.ui.ScaledContentRenderer fits it)
 * scaled to the screen's width: 300 on a 375dp screen is 300dp, on a 411dp screen about 329dp.
 */
@Composable
fun scaledDp(value: Int): Dp = (value * LocalConfiguration.current.screenWidthDp / 375f).dp
