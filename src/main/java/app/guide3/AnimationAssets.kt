package app.guide3

import android.content.res.AssetManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui2.StringResources

/** Where the guide's asset animations load from (GuideContent's weight-efficiency animation): the app's assets. */
@Composable
fun StringResources.rememberAnimationAssets(): AssetManager {
    val context = LocalContext.current
    return remember(context) { context.assets }
}
