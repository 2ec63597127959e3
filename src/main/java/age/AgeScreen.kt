@file:JvmName("AgeScreenKt")

package age

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's step of TransitionRenderer 13 in compiled form: route Weight, whose action (28) hands on WeightState. */
@Suppress("UNUSED_PARAMETER")
fun AgeScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.weight(viewModel, composer, modifier, onNext)
