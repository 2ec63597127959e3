package app.anim

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import onboarding.BodyProfileViewModel

/** The onboarding flow's step navigation as the pages' skip actions call it (SubscribeGuideAction kind 0). */
object OnboardingNavigator {
    /** Moves on to the step after the current one: the loading page's selectNextItem on the flow's nav host controller. */
    fun navigateNext(viewModel: BodyProfileViewModel, navController: NavController) {
        selectNextItem(viewModel, navController as NavHostController)
    }
}
