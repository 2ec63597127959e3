package common

import guide.GuideApp

/** The guide's app object under the holder name that OnboardingSelectionHandler reads (= app.guide.guideApp). */
object AppHolder {
    val guideApp: GuideApp get() = app.guide.guideApp
}
