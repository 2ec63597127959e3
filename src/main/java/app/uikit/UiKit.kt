package app.uikit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The string of [resId] in the current app language (the plan-loading rows' labels): ui.res.localizedString. */
fun stringOf(resId: Int): String = ui.res.localizedString(resId)

/** The Lottie animation in the asset at [basePath] (the plan-loading row's loading mark): app.lottie.LottieAsset. */
@Composable
fun LottieAsset(modifier: Modifier, basePath: String) {
    app.lottie.LottieAsset(modifier, assetPath = basePath)
}
