// Stands in for Lottie's TextDelegate internals (its private stringMap and animationView) as app.animation2.MultiActionFunction
// kind 4 fills them: a TextDelegate whose text layers show the replacement given for their source text.
package composition

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

class TextOverrides(val animationView: LottieAnimationView?) : TextDelegate(animationView) {
    val replacements = HashMap<String, String>()

    override fun getText(layerName: String, sourceText: String): String = replacements[sourceText] ?: sourceText
}
