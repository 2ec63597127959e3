@file:JvmName("WeightScreenKt")

package weight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.GuideStepPages

/** The guide's step of TransitionRenderer's default (15) in compiled form: route PraiseFireworks, a statement over Continue. */
@Suppress("UNUSED_PARAMETER")
fun WeightScreen(defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.statement(app.util9.AppUtils.getLocalizedString(life.enerjoy.justfit.R.string.guide_praise_title), composer, modifier, onNext)
