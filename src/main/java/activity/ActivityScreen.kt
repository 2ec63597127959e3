@file:JvmName("ActivityScreenKt")

package activity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's step of TransitionRenderer 10 in compiled form: route FocusArea, whose action hands on the FocusArea question. */
@Suppress("UNUSED_PARAMETER")
fun ActivityScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.focusAreas(viewModel, composer, modifier, onNext)
