@file:JvmName("WeightScreenKt")

package weight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's weight step in compiled form (app.compose2.TransitionRenderer's default). */
@Suppress("UNUSED_PARAMETER")
fun WeightScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.weight(viewModel, composer, modifier, onNext)
