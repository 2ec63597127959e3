package life.enerjoy.justfit.module.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.background.OnboardingViewModel
import app.compose.LambdaDispatcher

/**
 * The profile editor's screen, as ProfileEditFragment's compose view calls it: the app's compiled content lambda for it,
 * LambdaDispatcher kind 13 (the fragment's profile and the attribute view model; back and edit callbacks on the fragment).
 */
@Composable
fun ScreenRenderer(fragment: ProfileEditFragment, viewModel: OnboardingViewModel) {
    LambdaDispatcher(13, fragment, viewModel).invoke(currentComposer, 0)
}
