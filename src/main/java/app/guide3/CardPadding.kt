package app.guide3

import android.content.res.AssetManager
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.json.AppUtils
import app.ui2.StringResources
import app.units.BarStyle

/**
 * The guide cards' paddings and text scale from the box they fill (GuideContent, UnitSettingsContent3 without a
 * BarStyle of their own): a box 640 dp high or higher keeps scale 1 and 24 dp above and below; a lower one scales
 * both down with it (a 576 dp box: scale 0.9).
 */
fun AppUtils.Companion.computeCardPadding(scope: BoxWithConstraintsScope): BarStyle {
    val scale = (scope.maxHeight / 640.dp).coerceAtMost(1f)
    return BarStyle((24 * scale).dp, (24 * scale).dp, scale)
}

/** Where the guide's asset animations load from (GuideContent's weight-efficiency animation): the app's assets. */
@Composable
fun StringResources.rememberAnimationAssets(): AssetManager {
    val context = LocalContext.current
    return remember(context) { context.assets }
}
