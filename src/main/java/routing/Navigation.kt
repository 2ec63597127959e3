@file:JvmName("NavigationKt")

package routing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages
import app.compose2.Question2
import app.guide.ui2.GuideUiUtils

/** The guide's move to [route] (app.compose2.NavigationAction): the guide's own navigation (its question set, then the route). */
fun navigate(viewModel: OnboardingViewModel, navController: NavController, route: Question2) =
    GuideUiUtils.handleGuideNavigation(viewModel, navController, route)

/** The guide's step of TransitionRenderer 14 in compiled form: route GoalWeight, whose action (15) hands on DurationState (GoalWeight). */
@Suppress("UNUSED_PARAMETER")
fun StartScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.goalWeight(viewModel, composer, modifier, onNext)
