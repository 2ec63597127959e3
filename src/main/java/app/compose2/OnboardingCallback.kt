package app.compose2

import app.background.OnboardingViewModel

/**
 * The guide page clicks that take only the guide's view model (ScreenRenderer 0 builds kind 1 as the GetPlan page's button).
 * Kind 1 ends the guide: the view model's close event, which GuideFragment hands to its finish handler
 * (GuideActionHandler 0: the guide marked finished, then the paywall or main), and the progress event, which GuideFragment
 * hands on to the guide page data.
 */
class OnboardingCallback(
    @JvmField val viewModel: OnboardingViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.closeEvent.value = Unit
        viewModel.progressStore.postValue(kind)
    }
}
