package anim

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lottie.GuideLottie
import M0.callComposable

/**
 * A guide question's Lottie animation in compiled form (app.guide2.GuideQuestionLambda mode 2, the body type): GuideLottie
 * (the same asset, picture folder and text replacements; [progress] gives the progress it shows, as GuideContentLambda
 * kind 1 hands it the slider's value).
 */
object JsonAnimation {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Animation(
        modifier: Modifier, jsonPath: String, imageFolder: String?, textReplacements: Map<String, String>?, progress: Function0<*>,
        composer: Composer, changed: Int,
    ) = composer.callComposable {
        GuideLottie(modifier, jsonPath, imageFolder, textReplacements) { (progress() as Number).toFloat() }
    }
}
