package E6

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.background.OnboardingViewModel
import app.compose2.OnboardingNavActions

/** The guide's pages in compiled form (hh.ComposeLambda kind 22, GuideFragment's screen). */
object f_2 {
    /**
     * The guide's pages (app.compose2.OnboardingNavActions' graph, each route's page moving on to the next) from the step
     * the view model keeps across starts (GuideHome for a new user). [onRefresh] is the fragment's needsRefresh handler
     * (GuideActionHandler kind 3); this form hands it nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(viewModel: OnboardingViewModel, onRefresh: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composer.callComposable {
            val navController = rememberNavController()
            Box(Modifier.fillMaxSize()) {
                NavHost(navController, startDestination = viewModel.currentRoute.label) {
                    OnboardingNavActions(viewModel, navController, 0).invoke(this)
                }
            }
        }
}
