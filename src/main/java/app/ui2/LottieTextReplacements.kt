package app.ui2

import com.airbnb.lottie.LottieAnimationView

/** The animation's text layers get [replacements] (layer text -> shown text): ComposeUtils.applyTextReplacements on this view. */
fun LottieAnimationView.applyTextReplacements(replacements: Map<String, String>?) =
    ComposeUtils.applyTextReplacements(this, replacements)
