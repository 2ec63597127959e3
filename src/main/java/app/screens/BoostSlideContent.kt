/*
 * Acts as the composable content of a navigation destination that draws the boost onboarding video
 * section. On each composition it reads the current onboarding value and passes it, with the
 * player controller, the saved bundle, the player state and a back callback, to the fragment's
 * drawVideoSection.
 */
package app.screens

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.media.PlayerController
import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding

class BoostSlideContent(
    private val fragment: BoostOnboardingFragment,
    private val playerController: PlayerController,
    private val savedState: MutableState<Bundle?>,
    private val playerState: MutableState<PlayerState?>,
    private val onboardingState: MutableState<BoostOnboarding>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        // Reading value during composition subscribes to it, so a new onboarding value redraws the
        // section.
        val value = onboardingState.value
        val fragment = fragment
        // Keyed on the fragment, so the same back lambda is reused across recompositions until the
        // fragment changes.
        val onBack = remember(fragment) { { fragment.navigateBack() } }
        fragment.drawVideoSection(value, playerController, savedState, playerState, onBack)
    }
}
