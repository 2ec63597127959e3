package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import onboarding.BodyProfileViewModel

/** The onboarding steps' progress bar (LoadingContent's top row): ProfileComposables.ProgressBar over the view model's progress. */
@Composable
fun StepProgressBar(modifier: Modifier, viewModel: BodyProfileViewModel) {
    ProfileComposables.ProgressBar(modifier, viewModel, currentComposer, 0)
}
