package app.lottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.helpers.AssetLottie

/**
 * A guide question's Lottie animation (app.guide3.GuideContentLambda's body type): the asset [remoteJson] with its
 * pictures under [imageFolder], shown at the [progress] its caller drives (app.ui.helpers.AssetLottie).
 */
@Composable
fun GuideLottie(
    modifier: Modifier,
    remoteJson: String,
    imageFolder: String?,
    textReplacements: Map<String, String>?,
    progress: () -> Float,
) = AssetLottie(modifier, remoteJson, imageFolder, textReplacements, progress)
