package app.lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** The Lottie animation in the asset [assetPath], playing while [isPlaying], [iterations] times (Int.MAX_VALUE: forever). */
@Composable
fun LottieAsset(modifier: Modifier = Modifier, assetPath: String, isPlaying: Boolean = true, iterations: Int = 1) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetPath))
    LottieAnimation(composition, modifier, isPlaying = isPlaying, iterations = iterations)
}
