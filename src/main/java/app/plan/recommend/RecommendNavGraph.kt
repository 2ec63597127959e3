package app.plan.recommend

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.anim.WelcomeScreens
import app.anim.autoAdvance
import app.anim.showHeader
import app.anim.showRoute
import app.model.AccountInfoData
import app.model.PathInfoData
import app.navigation.addNavRoute
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import onboarding.BodyProfileViewModel

/**
 * The recommend flow's navigation graph (showScreen hands it to the nav host, which starts at "Home"): one page for
 * each step route that BodyProfileViewModel may list, each going on with [gotoNextScreen] (the host's next step).
 * Home is the recommend page (OnboardingContentLambda kind 0); the benefits and first-workout pages are ContentLambda's
 * kinds 1 and 0; the detail page is showHeader; the condition pages (the body filters) are showRoute; the start page
 * goes straight on once shown. [kind] is the compiled caller's branch number (4: this graph).
 */
class RecommendNavGraph(
    private val viewModel: BodyProfileViewModel,
    private val navController: NavController,
    private val gotoNextScreen: () -> Unit,
    private val config: PathConfig,
    private val accountInfo: AccountInfoData,
    private val pathInfo: PathInfoData,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        val graph = builder as NavGraphBuilder
        graph.addNavRoute(HomeRoute.INSTANCE.getName(),
            U0.d_2(-1411620409, OnboardingContentLambda(viewModel, navController, gotoNextScreen, 0), true))
        val filters = listOf<BodyFilter>(OverweightFilter.INSTANCE, OldPeopleFilter.INSTANCE, LargeBodyFilter.INSTANCE, PainFilter.INSTANCE)
        // The welcome entries whose desc is a filter's key are the condition pages below; the welcome page is another one.
        val welcome = config.onboardingControl.welcome.firstOrNull { entry -> filters.none { it.key == entry.desc } }
        graph.composable(WelcomeRoute.INSTANCE.getName()) {
            WelcomeScreens.WelcomeContent(Modifier, welcome, accountInfo, gotoNextScreen)
        }
        graph.addNavRoute(BenefitsRoute.INSTANCE.getName(), U0.d_2(-1174994654, ContentLambda(1, config, gotoNextScreen), true))
        graph.composable(DetailRoute.INSTANCE.getName()) {
            showHeader(Modifier, config, pathInfo, accountInfo, gotoNextScreen)
        }
        graph.addNavRoute(BrideLixRecommendRoute.INSTANCE.getName(), U0.d_2(-938368899, ContentLambda(0, config, viewModel), true))
        graph.composable(StartRoute.INSTANCE.getName()) {
            autoAdvance(Modifier, gotoNextScreen)
        }
        for (filter in filters) {
            graph.composable(filter.getName()) {
                showRoute(Modifier, filter, config, accountInfo, gotoNextScreen)
            }
        }
    }
}
