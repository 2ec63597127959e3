package E6

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.background.OnboardingViewModel
import app.compose2.OnboardingNavActions

/** The guide's pages in compiled form (hh.ComposeLambda kind 22, GuideFragment's screen). */
object f_2 {
    /**
     * The guide's navigation host: the routes OnboardingNavActions (id 0) registers, starting at the guide's current
     * route (the view model keeps it across starts). [onRefresh] is the fragment's needsRefresh handler
     * (GuideActionHandler kind 3); the pages hand it nothing in this form (A READING).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(viewModel: OnboardingViewModel, onRefresh: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composer.callComposable {
            val navController = rememberNavController()
            NavHost(navController, startDestination = viewModel.currentRoute.label) {
                OnboardingNavActions(viewModel, navController, 0).invoke(this)
            }
        }
}
