package app.animation4

import android.content.res.AssetManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.helpers.AssetLottie

/**
 * The Lottie animation [jsonPath] of [assets] with its pictures under [imagesPath], played once; the texts of its
 * text layers that [textReplacements] names show the value given (GuideContent's weight-efficiency page).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AssetAnimation(
    modifier: Modifier, assets: AssetManager, jsonPath: String, imagesPath: String?, textReplacements: Map<String, String>,
) = AssetLottie(modifier, jsonPath, imagesPath, textReplacements)
