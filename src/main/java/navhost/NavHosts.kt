package navhost

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.core.AppUtils
import viewmodel.MainViewModel

/**
 * The quiz home's navigation host in compiled form (app.core.AppUtils.HomeScreen, with the controller that
 * rememberCompositionHolder made): its one told page is the home, the status tab row of the home's view
 * model ([HOME]); the row's own action has no page to open, so it does nothing.
 */
object NavHosts {
    const val HOME = "home"

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NavHost(modifier: Modifier, navController: NavController, viewModel: MainViewModel, composer: Composer, changed: Int) =
        composer.callComposable {
            NavHost(navController as NavHostController, HOME, modifier) {
                composable(HOME) {
                    AppUtils.SelectorRow(0, viewModel, currentComposer, Modifier, {}, true)
                }
            }
        }
}
