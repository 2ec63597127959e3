/*
 * Shows the FitnessLevel guide question as a single-choice page with its localized title, the view
 * model's workout-level options and current source, and onNext to move on; defaults and flag are
 * not read.
 */
package app.ui.rows

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.compose2.SingleChoicePage
import androidx.compose.ui.res.stringResource
import life.enerjoy.justfit.R

/** A guide question page under this name (app.compose2.ComposableSwitchLambda kind 17). */
object AppUtils {
    /** The FitnessLevel question (workoutLevelOptionsFlow, workoutLevelSource). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SelectorRow(
        defaults: Int, viewModel: OnboardingViewModel, composer: Composer, modifier: Modifier?, onNext: () -> Unit, flag: Boolean,
    ) = composer.callComposable {
        // Picks go to an OnboardingSelectionHandler over the same view model, so the options shown
        // and the choice made share one model.
        SingleChoicePage(
            modifier, stringResource(R.string.guide_question_title_1), viewModel.workoutLevelOptionsFlow, viewModel.workoutLevelSource, onNext,
            app.guide3.OnboardingSelectionHandler(viewModel, 8),
        )
    }
}
