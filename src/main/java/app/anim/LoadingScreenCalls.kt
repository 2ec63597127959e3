package app.anim

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.model.AccountInfoData
import app.model.PathInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import onboarding.BodyProfileViewModel

/**
 * The onboarding loading flow's calls under the class name its callers use (app.actions.ActionDispatcher kind 14,
 * app.screens.ComposableLambda): the composables themselves are LoadingScreen.kt's top-level functions.
 */
object LoadingScreen {
    /**
     * The flow's back stack changed: the step shown is the one whose route is now on top, so the view model's current
     * step and progress follow it (as LoadingContent's currentRoute reads it); a route that names no step changes nothing.
     */
    @JvmStatic
    fun navBackStackInfoChange(viewModel: BodyProfileViewModel, navController: NavController) {
        val route = navController.currentBackStackEntry?.destination?.route ?: return
        val step = viewModel.steps.value.firstOrNull { it.name() == route } ?: return
        viewModel.currentStep = step
        viewModel.progress.value = viewModel.computeProgress()
    }

    /** LoadingContent in compiled form; a null modifier is the empty one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LoadingContent(
        modifier: Modifier?, viewModel: BodyProfileViewModel, config: PathConfig, pathInfo: PathInfoData,
        accountInfo: AccountInfoData, composer: Composer, changed: Int
    ) = composer.callComposable {
        app.anim.LoadingContent(modifier ?: Modifier, viewModel, config, pathInfo, accountInfo)
    }
}
