@file:JvmName("HeightScreenKt")

package height

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's height step in compiled form (app.compose2.TransitionRenderer 12, route Height). */
@Suppress("UNUSED_PARAMETER")
fun HeightScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.height(viewModel, composer, modifier, onNext)
