package app.compose2

import app.background.OnboardingViewModel
import app.user.UserPrefs

/**
 * The guide page clicks that take only the guide's view model (ScreenRenderer 0 builds kind 1 as the GetPlan page's button).
 * A READING: kind 1 ends the guide as its finish handler begins (GuideActionHandler 0: UserPrefs.markGuideFinish) and posts
 * the view model's progress event, which GuideFragment hands on to the guide page data.
 */
class OnboardingCallback(
    @JvmField val viewModel: OnboardingViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        UserPrefs.markGuideFinish()
        viewModel.progressStore.postValue(kind)
    }
}
