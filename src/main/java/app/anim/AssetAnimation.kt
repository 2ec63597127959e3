package app.anim

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.helpers.AssetLottie

/**
 * The Lottie animation of an asset JSON in compiled form (modifier, path, image folder, ..., iterations, ...,
 * composer, changed, defaults): plays [iterations] times (Int.MAX_VALUE: forever). The callers leave the flag
 * and the last three arguments at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun AssetAnimation(
    modifier: Modifier, path: String, imageFolder: String?, flag: Boolean, iterations: Int,
    arg5: Any?, arg6: Any?, arg7: Any?, composer: Composer, changed: Int, defaults: Int,
) = composer.callComposable {
    AssetLottie(modifier, path, if (defaults and 4 != 0) null else imageFolder, iterations = if (defaults and 16 != 0) 1 else iterations)
}
