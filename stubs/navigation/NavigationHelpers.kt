// Library names: navigation-compose's rememberNavController and currentBackStackEntryAsState in compiled
// form (app.compose.lambda.PlanCreationScreen), run through the given composer.
package navigation

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * Runs rememberNavController and currentBackStackEntryAsState inside the given composer through
 * callComposable, casting the navigators array to the element type the library takes.
 */
object NavigationHelpers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberController(navigators: Array<out androidx.navigation.Navigator<*>>, composer: Composer): NavHostController =
        composer.callComposable {
            rememberNavController(*(navigators as Array<out androidx.navigation.Navigator<out NavDestination>>))
        }

    @JvmStatic
    fun currentEntryState(controller: androidx.navigation.NavController, composer: Composer): State<NavBackStackEntry?> =
        composer.callComposable { controller.currentBackStackEntryAsState() }
}
