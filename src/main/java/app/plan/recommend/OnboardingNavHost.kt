/*
 * Wraps the onboarding nav host so callers pass plain arguments; it forwards them unchanged to
 * showScreen along with the current composer.
 */
package app.plan.recommend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.model.AccountInfoData
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import onboarding.BodyProfileViewModel

/** The onboarding steps' nav host (LoadingContent): showScreen, the graph in its compiled form (OnboardingScreen.kt). */
@Composable
fun OnboardingNavHost(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: BodyProfileViewModel,
    config: PathConfig,
    pathInfo: PathInfoData,
    accountInfo: AccountInfoData,
    gotoNextScreen: () -> Unit
) {
    // currentComposer and the trailing 0 follow the seven forwarded values, so their order must
    // match showScreen's parameter list exactly.
    showScreen(modifier, navController, viewModel, config, pathInfo, accountInfo, gotoNextScreen, currentComposer, 0)
}
