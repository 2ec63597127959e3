/*
 * Two welcome cards wrap WelcomeScreens.StatusCard with fixed string resources and a value taken
 * from the context. A default value is used when the context is null.
 */
package app.anim

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

@Composable
fun WelcomeGoalCard(
    context: PathConfig.OnboardingControl.Welcome?
) {
    // Uses the raw desc field, unlike the range card, and falls back to "28" without context.
    val success =  context?.desc ?: "28"
    WelcomeScreens.StatusCard(
        Modifier.fillMaxWidth(1f),
        R.string.dark_star,
        R.string.after_result,
        success
    )
}

@Composable
fun WelcomeRangeCard(
    context: PathConfig.OnboardingControl.Welcome?
) {
    // Uses the localized description and falls back to "15-25" when the context is null.
    val success = context?.localizeDesc() ?: "15-25"
    WelcomeScreens.StatusCard(
        Modifier.fillMaxWidth(1f),
        R.string.add_white,
        R.string.value_skill_6_card,
        success
    )
}
