@file:JvmName("BodyDataScreenKt")

package bodydata

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages
import app.units.OnboardingPage

/** The guide's part transition in compiled form (app.compose2.TransitionRenderer 11, BodyData): the parts page with [stage] marked. */
@Suppress("UNUSED_PARAMETER")
fun BodyDataScreen(modifier: Modifier?, stage: OnboardingPage, viewModel: OnboardingViewModel, onNext: () -> Unit, composer: Composer, changed: Int) =
    GuideStepPages.parts(stage, viewModel, composer, modifier, onNext)
