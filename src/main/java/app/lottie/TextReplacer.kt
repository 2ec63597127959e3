package app.lottie

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/** A Lottie text delegate that shows each text of the animation as its replacement, when one is given. */
class TextReplacer(view: LottieAnimationView) : TextDelegate(view) {
    @JvmField val replacements: HashMap<String, String> = HashMap()
    @JvmField val animationView: LottieAnimationView? = view

    override fun getText(input: String): String = replacements[input] ?: input
}
