@file:JvmName("GoalScreenKt")

package goal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's main-goal step in compiled form (app.compose2.TransitionRenderer 5, route MainGoal). */
@Suppress("UNUSED_PARAMETER")
fun GoalScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.goal(viewModel, composer, modifier, onNext)
