@file:JvmName("ActivityScreenKt")

package activity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's activity step in compiled form (app.compose2.TransitionRenderer 10): the activity level choice. */
@Suppress("UNUSED_PARAMETER")
fun ActivityScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.activity(viewModel, composer, modifier, onNext)
