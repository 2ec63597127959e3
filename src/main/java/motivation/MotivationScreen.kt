@file:JvmName("MotivationScreenKt")

package motivation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose2.GuideStepPages

/** The guide's motivation statement in compiled form (app.compose2.TransitionRenderer 9): its title over Continue. */
@Suppress("UNUSED_PARAMETER")
fun MotivationScreen(modifier: Modifier?, onNext: () -> Unit, composer: Composer, changed: Int) =
    GuideStepPages.statement("Motivation", composer, modifier, onNext)

/**
 * The guide's motivations step in compiled form (app.compose2.TransitionRenderer 4, route Motivate; the call named the app's own
 * android.support.v4.media.session.a_2.b, which the stubs' library object of that name can't hold: it reads the view model).
 */
@Suppress("UNUSED_PARAMETER")
fun MotivationChoices(defaults: Int, viewModel: app.background.OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean) =
    GuideStepPages.motivations(viewModel, composer, modifier, onNext)
