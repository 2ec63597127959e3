package app.screens

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding

/**
 * The boost onboarding's intro section as ComposableLambda kind 1 restarts it: BoostOnboardingFragment.drawIntroSection
 * (the page that draws it) in compiled form, and the page's Content as ScreenComposable draws it.
 */
class ProgressModifierLambda(@JvmField val fragment: BoostOnboardingFragment) {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun drawIntroSection(
        onboarding: BoostOnboarding?, videoSize: MutableState<*>, modifier: Modifier?, onClickBtn: Function0<Unit>,
        composer: Composer, changed: Int
    ) = composer.callComposable {
        fragment.drawIntroSection(onboarding, videoSize as MutableState<IntSize>, modifier ?: Modifier, onClickBtn)
    }

    /** The page's Content() in compiled form (ScreenComposable). */
    fun Content(changed: Int, composer: Composer) = composer.callComposable { fragment.Content() }

    companion object {
        /** The Compose compiler's stability flag of the class, which kind 1 reads. */
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
