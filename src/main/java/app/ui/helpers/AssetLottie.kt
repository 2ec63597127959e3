package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * The Lottie animation in the asset [remoteJson] with its pictures under [imageFolder]. With [progress] it shows
 * the frame at that progress (the caller drives it); without, it plays [iterations] times (Int.MAX_VALUE: forever).
 * Texts of its text layers that [textReplacements] names show the value given for them.
 */
@Composable
fun AssetLottie(
    modifier: Modifier,
    remoteJson: String,
    imageFolder: String?,
    textReplacements: Map<String, String>? = null,
    progress: (() -> Float)? = null,
    iterations: Int = 1,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(remoteJson), imageAssetsFolder = imageFolder)
    val texts = rememberLottieDynamicProperty(LottieProperty.TEXT, "**") { frame ->
        textReplacements?.get(frame.startValue.toString()) ?: frame.startValue
    }
    val properties = rememberLottieDynamicProperties(texts)
    if (progress != null) {
        LottieAnimation(composition, progress, modifier, dynamicProperties = properties)
    } else {
        LottieAnimation(composition, modifier, iterations = iterations, dynamicProperties = properties)
    }
}
