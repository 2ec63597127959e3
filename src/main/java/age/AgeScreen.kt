@file:JvmName("AgeScreenKt")

package age

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's age step in compiled form (app.compose2.TransitionRenderer 13): the age with minus and plus. */
@Suppress("UNUSED_PARAMETER")
fun AgeScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.age(viewModel, composer, modifier, onNext)
